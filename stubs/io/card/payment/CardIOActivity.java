/*
 * Stand-in for card.io's scanner activity (a camera device's library, not rebuilt), with the
 * members that DataEntryLauncher, DialogClickListener and OrientationChangeListener call. It
 * follows the device's orientation while resumed; with no camera it shows a notice whose button
 * goes to manual entry.
 */
package io.card.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.OrientationEventListener;

/**
 * Unlike card.io's activity, this stub never opens the camera or scans a card; it only tracks
 * orientation and offers manual entry.
 */
public class CardIOActivity extends Activity {

    private static final int DATA_ENTRY_REQUEST_ID = 10;

    /** The marked card image handed on to manual entry. */
    static Bitmap a;
    /** The scanner's overlay, holding the card image. */
    CardOverlay f;
    /** The detected card, if any. */
    Parcelable i;
    int orientation = OrientationEventListener.ORIENTATION_UNKNOWN;
    OrientationChangeListener orientationListener;

    static final class CardOverlay {
        private Bitmap image;

        CardOverlay(Bitmap image) {
            this.image = image;
        }

        Bitmap a() {
            return image;
        }

        /** Marks the card image with a frame around the card. */
        void b() {
            image = image.copy(Bitmap.Config.ARGB_8888, true);
            Paint frame = new Paint();
            frame.setStyle(Paint.Style.STROKE);
            frame.setStrokeWidth(4);
            frame.setColor(Color.GREEN);
            new Canvas(image).drawRect(0, 0, image.getWidth(), image.getHeight(), frame);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientationListener = new OrientationChangeListener(this, this);
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            new AlertDialog.Builder(this)
                    .setMessage("No camera: enter the card by hand.")
                    .setPositiveButton("Enter card", new DialogClickListener(this))
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        orientationListener.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        orientationListener.disable();
    }

    static void access$1500(CardIOActivity activity, int orientation) {
        activity.orientation = orientation;
    }

    static void access$1700(CardIOActivity activity) {
        activity.i = null;
    }

    static int access$1800() {
        return DATA_ENTRY_REQUEST_ID;
    }

    static void access$2200(CardIOActivity activity) {
        new DataEntryLauncher(activity).run();
    }
}
