/*
 * Dialog button listener that ignores which dialog and button were clicked and passes every click
 * to CardIOActivity.access$2200 for its activity.
 */
package io.card.payment;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {

    private CardIOActivity activity;

    DialogClickListener(CardIOActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        CardIOActivity.access$2200(activity);
    }
    
}
