package io.card.payment;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

// These are only instantiated from within this package.  This is basically a cleaner
// way to name an inner class.
final class OrientationChangeListener extends OrientationEventListener {

    /**
     * Each orientation reading is forwarded to this activity.
     */
    private CardIOActivity activity;

    OrientationChangeListener(CardIOActivity activity, Context context) {
        // SENSOR_DELAY_UI limits callbacks to a rate suited to UI updates rather than the fastest
        // sensor rate.
        super(context, SensorManager.SENSOR_DELAY_UI); 
        this.activity = activity;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        CardIOActivity.access$1500(activity, orientation);
    }
    
}
