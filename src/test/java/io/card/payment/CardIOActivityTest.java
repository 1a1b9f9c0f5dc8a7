/*
 * Robolectric tests of CardIOActivity that set its fields directly and then check what it does
 * next. Pressing the positive button of its latest dialog must start DataEntryActivity for a
 * result. An orientation reading given to its listener must reach the activity's orientation
 * field.
 */
package io.card.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CardIOActivityTest {

    @Test
    public void noticeButtonStartsManualEntryWithTheScanResult() {
        Intent start = new Intent().putExtra("io.card.payment.requireExpiry", true);
        CardIOActivity activity = Robolectric.buildActivity(CardIOActivity.class, start).setup().get();
        Bundle card = new Bundle();
        card.putString("cardNumber", "4111111111111111");
        activity.i = card;
        Bitmap previous = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        CardIOActivity.a = previous;
        activity.f = new CardIOActivity.CardOverlay(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));

        // Idling the main looper after the click runs anything the click posted before the
        // assertions.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult entry = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DataEntryActivity.class.getName(), entry.intent.getComponent().getClassName());
        assertEquals(CardIOActivity.access$1800(), entry.requestCode);
        // Only these three flags are masked out, so other flags on the intent don't affect the
        // check.
        int noHistory = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_NO_ANIMATION;
        assertEquals(noHistory, entry.intent.getFlags() & noHistory);
        // The requireExpiry extra from the starting intent must be copied onto the entry intent,
        // and the scan result bundle must carry the card number that was put into i.
        assertTrue(entry.intent.getBooleanExtra("io.card.payment.requireExpiry", false));
        Bundle scanResult = entry.intent.getParcelableExtra("io.card.payment.scanResult");
        assertEquals("4111111111111111", scanResult.getString("cardNumber"));
        // After the click, i must be cleared, the earlier bitmap recycled, and the static a
        // replaced by the very object that f.a() returns.
        assertNull(activity.i);
        assertTrue(previous.isRecycled());
        assertSame(activity.f.a(), CardIOActivity.a);
    }

    @Test
    public void orientationReadingReachesTheActivity() {
        CardIOActivity activity = Robolectric.buildActivity(CardIOActivity.class).setup().get();
        // The reading of 90 goes straight to the listener, and the field must then hold that same
        // value.
        activity.orientationListener.onOrientationChanged(90);
        assertEquals(90, activity.orientation);
    }
}
