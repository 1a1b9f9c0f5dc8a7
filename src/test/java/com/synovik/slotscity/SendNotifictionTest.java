/*
 * Robolectric tests of the SendNotifiction activity, which runs its time check on a separate
 * thread and posts a notification only when the time server answers. startAndWait builds the
 * activity and joins every live thread whose class is nested in SendNotifiction, so the check has
 * finished before the assertions run. In the answering case an NTP server listens on loopback port
 * 123 for the whole wait and is closed afterwards.
 */
package com.synovik.slotscity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.net.InetAddress;

import ntpserver.NtpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SendNotifictionTest {

    private final NotificationManager notifications = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /** Starts SendNotifiction and waits for its time check to end. */
    private static void startAndWait() throws InterruptedException {
        Robolectric.buildActivity(SendNotifiction.class).setup();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Threads are matched by the enclosing class of their own class, so only threads whose
            // class is declared inside SendNotifiction are joined; a plain Thread given a lambda
            // would not match.
            if (thread.getClass().getEnclosingClass() == SendNotifiction.class) {
                thread.join();
            }
        }
    }

    @Test
    public void answeringTimeServerPostsTheBonusNotification() throws Exception {
        // pool.ntp.org is 127.0.0.1 through the test JVM's hosts file (src/test/resources/hosts)
        try (NtpServer server = new NtpServer(InetAddress.getLoopbackAddress(), 123)) {
            startAndWait();
        }
        Notification notif = shadowOf(notifications).getNotification(SendNotifiction.SendLuckyNotifictionID);
        assertEquals(R.drawable.icon, notif.getSmallIcon().getResId());
        assertEquals("Lucky Slots City", notif.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your free bonus is wait for you,come back to claim it.",
                notif.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification must open slotscity, with the notification id carried as an
        // extra under the name SendLuckyNotifictionID.
        Intent opened = shadowOf(notif.contentIntent).getSavedIntent();
        assertEquals(slotscity.class.getName(), opened.getComponent().getClassName());
        assertEquals(SendNotifiction.SendLuckyNotifictionID, opened.getIntExtra("SendLuckyNotifictionID", 0));
    }

    @Test
    public void silentTimeServerPostsNothing() throws Exception {
        startAndWait();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
