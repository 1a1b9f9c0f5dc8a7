/*
 * Handles an uncaught exception by printing its stack trace into a memory buffer and logging it
 * with the thread's name, id and state. When a FileControl was supplied, it then appends the trace
 * to the error log through SaveErrorToFile and kills the current process.
 */
package DataInfo;

import android.os.Process;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class UEHandler implements Thread.UncaughtExceptionHandler {
    
    FileControl m_pTextFile = null;
	
    public UEHandler(FileControl pTextFile) {
    	m_pTextFile = pTextFile;
    }
	
    public void uncaughtException(Thread thread, Throwable ex) {
    	String info = null;
    	ByteArrayOutputStream baos = null;
    	PrintStream printStream = null;
    	try {
    		 baos = new ByteArrayOutputStream();
    		 printStream = new PrintStream(baos);
    		 ex.printStackTrace(printStream);
    		 
    		 // Decoded with the default charset; if building the trace throws, info stays null and
    		 // null is what gets logged and saved.
    		 info = new String(baos.toByteArray());
    	} catch (Exception e) {
    		Log.e("uncaughtException", e.toString());
    	}finally{
    		try {
    			 if (printStream != null) {
                     printStream.close();
                 }
    			 if (baos != null) {
                     baos.close();
                 }
    		} catch (Exception e) {
        		Log.e("uncaughtException", e.toString());
          	}
    	}
    	 
    	long threadId = thread.getId();
    	Log.e("ANDROID_LAB", "Thread.getName()="+thread.getName()+" id="+threadId+" state="+thread.getState());
    	Log.e("ANDROID_LAB", "Error["+info+"]");
    	
    	if(m_pTextFile != null){
    		m_pTextFile.SaveErrorToFile(info);
       	}
    	// Killing the process ends the app right after the trace is saved, so control never
    	// returns to the thread that threw.
    	Process.killProcess(Process.myPid());
    }
}
