/* Stand-in for card.io's manual card entry screen (card scanner library, not rebuilt). */
package io.card.payment;

import android.app.Activity;

/**
 * Empty here; card.io's shows a card entry form.
 */
public class DataEntryActivity extends Activity {
}
