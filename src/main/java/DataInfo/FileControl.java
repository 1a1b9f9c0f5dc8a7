package DataInfo;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileControl {
    
    Context context = null;
    /**
     * Key for the .bingo save and item-info files. It starts null, so callers must assign it
     * before SavedToText, SavedItemInfoToText or readFromFile; otherwise getBytes() on it throws,
     * which becomes an empty result only on the read path.
     */
    public String m_pKey = null;
    /**
     * Constant key used by both ReadChipFile and SavedChipToText, so the chip file round-trips
     * regardless of m_pKey.
     */
    public String m_pFixedKey = "FIXED_KEY_PLACEHOLDER";
    
    public FileControl(Context c) {
        context = c;     
    }
    
    /**
     * Returns the absolute path of a folder named sPackName at the external storage root, creating
     * it if absent. When storage is not mounted it shows a toast and returns an empty string, so
     * callers must handle that case.
     */
    public String GetFilePathName(Context context,String sPackName) { 
        String storageState = Environment.getExternalStorageState();      
        String sPath = "";
        if(storageState.equals(Environment.MEDIA_MOUNTED)){      
            sPath = Environment.getExternalStorageDirectory().getPath()+"/"+sPackName;      
            File path1 = new File(sPath);      
            if(path1==null || !path1.exists()){      
                path1.mkdir();
            }      
        }else{      
            Toast.makeText(context, "SD Card error！", Toast.LENGTH_LONG).show(); 
        }
        
        return sPath; 
    }
    
    /**
     * Reads bingoTM/bingo.err decrypted with the fixed key. It returns an empty string when
     * storage is unmounted (after a toast) or the file does not exist, the decrypted text
     * otherwise, and the exception's text if this outer block throws.
     */
    public String ReadChipFile(Context context)  {
        String storageState = Environment.getExternalStorageState();      
        String pStr = "";
        if(storageState.equals(Environment.MEDIA_MOUNTED)){      
            String sPath = Environment.getExternalStorageDirectory().getPath()+"/bingoTM/";      
            File path = new File(sPath);      
            if(path==null || !path.exists()){      
                path.mkdir();
            }      
            
            sPath += "bingo.err";
            File targetFile = new File(sPath);
            
            try {
                pStr = "";
                if(!targetFile.exists()){ 
                    return pStr;
                }
                pStr = ReadChipFile(targetFile);
            } catch (Exception e) {
                Log.e("error", "------read-----"+e.toString());
                pStr = e.toString();
            }
        }else{      
            Toast.makeText(context, "SD Card error！", Toast.LENGTH_LONG).show(); 
        }
         
        return pStr;
    }
    
    /**
     * Loads the whole file into memory in 1 KB chunks, then decrypts in place with m_pFixedKey and
     * decodes with the platform default charset. Any exception yields an empty string, so callers
     * cannot tell a read error from an empty file.
     */
    String ReadChipFile(File targetFile) 
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        String pRtnStr; 
        byte[] buffer = new byte[1024];

        try {
            InputStream in = new BufferedInputStream(new FileInputStream(targetFile));
            int len;
            while ((len = in.read(buffer)) != -1) 
            {
                baos.write(buffer, 0, len);
            }
            in.close();
            
            // The key bytes must match those used by SavedChipToText, or the bytes do not map back
            // to the original text.
            byte[] readToWrite = DecryptionString(baos.toByteArray(), m_pFixedKey.getBytes());
            pRtnStr = new String(readToWrite);
            
            baos.close();
        } catch (Exception e) {
            Log.e("error", "------read-----"+e.toString());
            pRtnStr = "";
        }
     
        return pRtnStr;
    }

    /**
     * Encrypts stringToWrite with the fixed key and overwrites bingoTM/bingo.err, the file
     * ReadChipFile reads back. The folder here has no trailing slash and the name a leading one,
     * giving the same path as the reader.
     */
    public void SavedChipToText(Context context,String stringToWrite) { 
        String storageState = Environment.getExternalStorageState();      
        if(storageState.equals(Environment.MEDIA_MOUNTED)){      
            String sPath = Environment.getExternalStorageDirectory().getPath()+"/bingoTM";      
            File path = new File(sPath);      
            if(path==null || !path.exists()){      
                path.mkdir();
            }      
            String fileName = "/bingo.err";
            sPath +=fileName;
            File targetFile = new File(sPath);
            
            byte[] byteToWrite = EncryptionString(stringToWrite.getBytes(), m_pFixedKey.getBytes());
            
            try {
                if(!targetFile.exists()){
                    targetFile.createNewFile(); //if file not exist then create 
                    FileOutputStream pFileStream = new FileOutputStream(targetFile);
                    pFileStream.write(byteToWrite); //write to textfile
                    pFileStream.flush();
                    pFileStream.close();
                }else{
                    // An existing file is deleted and recreated before writing, so the file ends
                    // up holding only the new encrypted bytes.
                    targetFile.delete();
                    targetFile.createNewFile();
                    FileOutputStream pFileStream = new FileOutputStream(targetFile);
                    pFileStream.write(byteToWrite); //write to textfile
                    pFileStream.flush();
                    pFileStream.close();
                }
            } catch (Exception e) {
                Log.e("error", "-----write------"+e.toString());
            }
              
        }else{      
            Toast.makeText(context, "no find SD！", Toast.LENGTH_LONG).show(); 
        }
    } 
    
    //read from sdcard
    public String readFromFile(Context context,String sFileFullName)  {
        
        // Reads .bingo/ plus sFileFullName, decrypted with m_pKey; the name is appended directly
        // after the trailing slash, so "bingosave.zyq" reads the file SavedToText writes. The
        // return values for unmounted storage, a missing file or an exception follow
        // ReadChipFile(Context).
        String storageState = Environment.getExternalStorageState();      
        String pStr = "";
        if(storageState.equals(Environment.MEDIA_MOUNTED)){      
            String sPath = Environment.getExternalStorageDirectory().getPath()+"/.bingo/";      
            File path = new File(sPath);      
            if(path==null || !path.exists()){      
                path.mkdir();
            }      
            
            sPath += sFileFullName;
            File targetFile = new File(sPath);
            
            try {
                pStr = "";
                if(!targetFile.exists()){ 
                    return pStr;
                }
                pStr = ReadFile(targetFile);
            } catch (Exception e) {
                Log.e("error", "------read-----"+e.toString());
                pStr = e.toString();
            }
        }else{      
            Toast.makeText(context, "SD Card error！", Toast.LENGTH_LONG).show(); 
        }
         
        return pStr;
    }
    
    /**
     * Same chunked read as ReadChipFile(File) but decrypts with m_pKey; a null m_pKey throws
     * inside the try and so returns an empty string.
     */
    String ReadFile(File targetFile) 
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        String pRtnStr; 
        byte[] buffer = new byte[1024];

        try {
            InputStream in = new BufferedInputStream(new FileInputStream(targetFile));
            int len;
            while ((len = in.read(buffer)) != -1) 
            {
                baos.write(buffer, 0, len);
            }
            in.close();
            
            byte[] readToWrite = DecryptionString(baos.toByteArray(), m_pKey.getBytes());
            pRtnStr = new String(readToWrite);
            
            baos.close();
        } catch (Exception e) {
            Log.e("error", "------read-----"+e.toString());
            pRtnStr = "";
        }
     
        return pRtnStr;
    }
    
    
    /**
     * Appends sErrorInfo to .bingo/error_bingo.err as UTF-8. The first write creates the file with
     * the text alone, and later writes prepend a newline so entries sit on separate lines. It
     * takes no Context and does nothing when storage is unmounted.
     */
    public void SaveErrorToFile(String sErrorInfo){
         String storageState = Environment.getExternalStorageState();      
         if(storageState.equals(Environment.MEDIA_MOUNTED)){      
             String sPath = Environment.getExternalStorageDirectory().getPath()+"/.bingo";      
             File path = new File(sPath);      
             if(path==null || !path.exists()){      
                 path.mkdir();
             }      
             
             String fileName ="/error_bingo.err";
            sPath += fileName;
            File targetFile = new File(sPath);
            
            try {
                if(!targetFile.exists()){
                    targetFile.createNewFile(); //if file not exist then create 
                    OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(targetFile),"utf-8");
                    osw.write(sErrorInfo); //write to textfile
                    osw.close();
                }else{
                    // The true flag opens the stream in append mode, so earlier entries are kept.
                    OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(targetFile, true),"utf-8");
                    osw.write( "\n" + sErrorInfo); //write to textfile
                    osw.flush();
                    osw.close();
                }
            } catch (Exception e) {
                Log.e("error", "-----write------"+e.toString());
            }      
          }
     }
     
     /**
      * Returns the whole error log with each line ended by CRLF, since readLine strips
      * terminators; stored entries "a" and "b" come back as "a\r\nb\r\n". It returns null when
      * storage is unmounted, the file is missing or reading fails, unlike the chip and save
      * readers, which return an empty string.
      */
     public String GetErrorFileInfo(){
         String storageState = Environment.getExternalStorageState();      
         String pStr = "";     
         if(storageState.equals(Environment.MEDIA_MOUNTED)){      
             String sPath = Environment.getExternalStorageDirectory().getPath()+"/.bingo/"; 
             File path = new File(sPath);      
             if(path==null || !path.exists()){      
                 path.mkdir();
             }      
            
             String fileName = "error_bingo.err";           
             sPath += fileName;
             File targetFile = new File(sPath);
          
             try {
                 pStr = "";    
                 if(!targetFile.exists()){ 
                        return null;
                  }
                  
                 InputStream in = new BufferedInputStream(new FileInputStream(targetFile));
                 BufferedReader br = new BufferedReader(new InputStreamReader(in,"UTF-8"));
                 
                 String tmp = null;
                 while((tmp = br.readLine()) != null)
                 {
                     pStr += tmp;
                     pStr += "\r\n";
                 }
                 br.close();
                 in.close();
                 return pStr;
             } catch (Exception e) {
                 Log.e("error", "------read-----"+e.toString());
             }
         }
         
         return null;
    }

     /**
      * deleteOnExit registers the log for deletion when the VM exits, and the file is also deleted
      * immediately if present. No folder is created on this path.
      */
     public void DelErrorFile(){
         String storageState = Environment.getExternalStorageState();       
         if(storageState.equals(Environment.MEDIA_MOUNTED)){      
             String sPath = Environment.getExternalStorageDirectory().getPath()+"/.bingo/"; 
             
             String fileName = "error_bingo.err";           
             sPath += fileName;
             File targetFile = new File(sPath);
          
             targetFile.deleteOnExit();
             if(targetFile.exists())
             {
                 targetFile.delete();
             }
         }
    }

     /**
      * Deletes sFileName inside bingoTM, so "bingo.err" removes the chip file, with the same
      * immediate and on-exit deletion as DelErrorFile.
      */
     public void DelFile(String sFileName){
         String storageState = Environment.getExternalStorageState();       
         if(storageState.equals(Environment.MEDIA_MOUNTED)){      
             String sPath = Environment.getExternalStorageDirectory().getPath()+"/bingoTM/"; 

             sPath += sFileName;
             File targetFile = new File(sPath);
          
             targetFile.deleteOnExit();
             if(targetFile.exists())
             {
                 targetFile.delete();
             }
         }
    }
    
    /**
     * Encrypts with m_pKey and replaces .bingo/bingosave.zyq. m_pKey.getBytes() runs before the
     * try, so an unset key throws out of this method instead of being logged.
     */
    public void SavedToText(Context context,String stringToWrite) { 
        String storageState = Environment.getExternalStorageState();      
        if(storageState.equals(Environment.MEDIA_MOUNTED)){      
            String sPath = Environment.getExternalStorageDirectory().getPath()+"/.bingo";      
            File path = new File(sPath);      
            if(path==null || !path.exists()){      
                path.mkdir();
            }      
            
            String fileName = "/bingosave.zyq";
            sPath +=fileName;
            File targetFile = new File(sPath);
            
            byte[] byteToWrite = EncryptionString(stringToWrite.getBytes(), m_pKey.getBytes());
            
            try {
                if(!targetFile.exists()){
                    targetFile.createNewFile(); //if file not exist then create 
                    FileOutputStream pFileStream = new FileOutputStream(targetFile);
                    pFileStream.write(byteToWrite); //write to textfile
                    pFileStream.flush();
                    pFileStream.close();
                }else{
                    targetFile.delete();
                    targetFile.createNewFile();
                    FileOutputStream pFileStream = new FileOutputStream(targetFile);
                    pFileStream.write(byteToWrite); //write to textfile
                    pFileStream.flush();
                    pFileStream.close();
                }
            } catch (Exception e) {
                Log.e("error", "-----write------"+e.toString());
            }
              
        }else{      
            Toast.makeText(context, "no find SD！", Toast.LENGTH_LONG).show(); 
        }
    } 
    
    /**
     * Same steps as SavedToText but targets .bingo/bingoiteminfo.zyq; read it back with
     * readFromFile(context, "bingoiteminfo.zyq").
     */
    public void SavedItemInfoToText(Context context,String stringToWrite) { 
        String storageState = Environment.getExternalStorageState();      
        if(storageState.equals(Environment.MEDIA_MOUNTED)){      
            String sPath = Environment.getExternalStorageDirectory().getPath()+"/.bingo";      
            File path = new File(sPath);      
            if(path==null || !path.exists()){      
                path.mkdir();
            }      
            
            String fileName = "/bingoiteminfo.zyq";
            sPath +=fileName;
            File targetFile = new File(sPath);
            
            byte[] byteToWrite = EncryptionString(stringToWrite.getBytes(), m_pKey.getBytes());
            
            try {
                if(!targetFile.exists()){
                    targetFile.createNewFile(); //if file not exist then create 
                    FileOutputStream pFileStream = new FileOutputStream(targetFile);
                    pFileStream.write(byteToWrite); //write to textfile
                    pFileStream.flush();
                    pFileStream.close();
                }else{
                    targetFile.delete();
                    targetFile.createNewFile();
                    FileOutputStream pFileStream = new FileOutputStream(targetFile);
                    pFileStream.write(byteToWrite); //write to textfile
                    pFileStream.flush();
                    pFileStream.close();
                }
            } catch (Exception e) {
                Log.e("error", "-----write------"+e.toString());
            }
              
        }else{      
            Toast.makeText(context, "no find SD！", Toast.LENGTH_LONG).show(); 
        }
    } 

    /**
     * Changes the array in place: byte i becomes src[i] + key[i mod keyLen] - i, wrapped to 8 bits
     * by the byte compound assignments. With key byte 10 at index 2, 65 becomes 65 + 10 - 2 = 73.
     * The input array itself is returned. Empty input comes back unchanged, while non-empty input
     * with an empty key throws ArithmeticException from the modulo.
     */
    byte[] EncryptionString(byte sSrcStr[], byte[] sKey)
    {
         int i;
         int nStrLen = sSrcStr.length;
         int nKeyLen = sKey.length;

         for(i = 0; i < nStrLen; i++)
         {
                 sSrcStr[i] += sKey[i % nKeyLen];
                 sSrcStr[i] -= i;
         }
         
         return sSrcStr;
    }
    
    
    /**
     * Exact inverse of EncryptionString with the same key: byte i becomes src[i] - key[i mod
     * keyLen] + i, so 73 at index 2 with key byte 10 gives 73 - 10 + 2 = 65. Both directions wrap
     * modulo 256, so the round trip restores every byte value at any length.
     */
    byte[] DecryptionString(byte sSrcStr[], byte[] sKey)
    {
         int i;
         int nStrLen = sSrcStr.length;
         int nKeyLen = sKey.length;

         for(i = 0; i < nStrLen; i++)
         {
                 sSrcStr[i] -= sKey[i % nKeyLen];
                 sSrcStr[i] += i;
         }
         
         return sSrcStr;
    }
    
    
}
