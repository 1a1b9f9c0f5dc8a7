/*
 * Robolectric tests of the launcher activity, plus two helpers that the other test classes import.
 * engineCalls invokes JniJavaHelper's private static methods by name through reflection, as the
 * native engine would, and then idles the main looper so that posted messages are handled.
 * engineLog collects the messages logged under the engine tag.
 */
package com.synovik.slotscity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SlotsCityTest {

    /** Calls one of JniJavaHelper's private methods as the native engine does, then runs the main thread. */
    public static void engineCalls(String name, Object... args) throws Exception {
        // Every declared method with the given name is invoked with the same arguments; invoking
        // with a null target requires the method to be static, and an overload whose parameters
        // don't match would throw.
        for (Method method : JniJavaHelper.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                method.invoke(null, args);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the engine stand-in was handed, one line a call. */
    public static List<String> engineLog() {
        return ShadowLog.getLogsForTag("engine").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void launchStartsTheEngineWithThePackageName() {
        Robolectric.buildActivity(slotscity.class).setup();
        assertTrue(engineLog().contains("setPackageName com.synovik.slotscity"));
    }

    @Test
    public void engineTipShowsItsTitleAndMessage() throws Exception {
        Robolectric.buildActivity(slotscity.class).setup();
        engineCalls("showTipDialog", "Bonus", "Your chips are ready");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Bonus", shadowOf(dialog).getTitle().toString());
        assertEquals("Your chips are ready", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void exitGameFinishesTheActivity() throws Exception {
        slotscity activity = Robolectric.buildActivity(slotscity.class).setup().get();
        engineCalls("DealJavaFuntion", JniJavaHelper.ExitGame, 0, 0);
        // ExitGame reaches finish() through the handler during the looper idle in engineCalls, and
        // isFinishing then reports it.
        assertTrue(activity.isFinishing());
    }
}
