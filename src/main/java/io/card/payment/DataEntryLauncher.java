/*
 * Runnable that moves from the scanning activity to DataEntryActivity. It leaves full-screen mode,
 * passes along the scan result and the activity's own launch extras, and starts the entry screen
 * for a result.
 */
package io.card.payment;

import android.content.Intent;
import android.view.WindowManager;

final class DataEntryLauncher implements Runnable {

    private CardIOActivity activity;

    DataEntryLauncher(CardIOActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        Intent intent = new Intent(activity, DataEntryActivity.class);

        // When f is set, the earlier CardIOActivity.a is recycled before f.a() replaces it.
        if (activity.f != null) {
            activity.f.b();
            if (CardIOActivity.a != null && !CardIOActivity.a.isRecycled()) {
                CardIOActivity.a.recycle();
            }
            CardIOActivity.a = activity.f.a();
        }

        if (activity.i != null) {
            intent.putExtra("io.card.payment.scanResult", activity.i);
            CardIOActivity.access$1700(activity);
        }

        // These extras are copied after the scan result, so a same-named extra in the original
        // intent would overwrite it.
        intent.putExtras(activity.getIntent());

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        activity.startActivityForResult(intent, CardIOActivity.access$1800());
    }

}
