/*
 * Shows a blank full-screen layout while a background thread asks a time server for the time,
 * waiting up to 3000 ms. Only a successful reply leads to SendNotif, which posts a notification
 * whose tap reopens slotscity with SendLuckyNotifictionID as an extra.
 */
package com.synovik.slotscity;

import DataInfo.SntpClient;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class SendNotifiction extends Activity {
	 /**
	  * Serves as both the notify ID, so reposting replaces the earlier notification, and the value
	  * of the extra on the relaunch intent.
	  */
	 public static int SendLuckyNotifictionID = 2013120102;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setContentView(R.layout.sendnotifiction);
	            PackageManager pm = getPackageManager();
	            pm.resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
                GetCurrentTime();
	            	
        }
        void SendNotif () {
                Intent i = new Intent(this, slotscity.class); 
                i.putExtra("SendLuckyNotifictionID",SendLuckyNotifictionID);
                // With flags 0, a matching existing PendingIntent is reused and its extras are not
                // updated.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, 0);  
          
                NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);  
                Notification notif = new Notification(R.drawable.icon,"Your free bonus is ready,it will expired soon.",System.currentTimeMillis());  
          
                CharSequence from = "Lucky Slots City";
                CharSequence message = "Your free bonus is wait for you,come back to claim it.";
          
                // recoverBuilder keeps the icon, ticker text and time from the old-style
                // constructor and adds the title, text and tap intent.
                notif = Notification.Builder.recoverBuilder(this, notif).setContentTitle(from).setContentText(message).setContentIntent(pendingIntent).build();
                nm.notify(SendLuckyNotifictionID, notif);
        }
        // Posts the notification only if an NTP server answers, then kills this process.
        void GetCurrentTime () {
                // Network calls are barred on the main thread, so the request runs here, and
                // SendNotif runs on this thread too.
                new Thread(){
                        public void run(){
                                SntpClient client = new SntpClient();
                                System.out.println("begin request");
                                if (client.requestTime("pool.ntp.org", 3000)){
                                        SendNotif();
                                }
                                // Reached whether or not the request succeeded, closing the
                                // activity along with the app's whole process.
                                android.os.Process.killProcess(android.os.Process.myPid());
                        };}.start(); 
  
        }
}
