/*
 * Robolectric tests that drive Amazon checkout as the engine would, through DealJavaFuntion with
 * OpenGoogleCheckOut and package 2, and then read the engine log. PurchasingManager answers each
 * purchase as failed unless setPurchasesPaid(true) was called. The After method resets that flag
 * because it is static and would otherwise carry over into later tests.
 */
package DataInfo;

import static com.synovik.slotscity.SlotsCityTest.engineCalls;
import static com.synovik.slotscity.SlotsCityTest.engineLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.synovik.slotscity.JniJavaHelper;
import com.synovik.slotscity.slotscity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UseAmazonTest {

    @After
    public void unpaid() {
        PurchasingManager.setPurchasesPaid(false);
    }

    @Test
    public void paidCheckoutGivesThePackagesChipsToTheEngine() throws Exception {
        slotscity activity = Robolectric.buildActivity(slotscity.class).setup().get();
        PurchasingManager.setPurchasesPaid(true);
        engineCalls("DealJavaFuntion", JniJavaHelper.OpenGoogleCheckOut, 2, 0);
        // The test expects package 2 to grant the second CHECKOUT_CHIPS entry, 110000 chips, as
        // SLOT_GOLD_TYPE, and the user id answer to have set the current user.
        assertTrue(engineLog().contains("AddItemToPlayer " + JniJavaHelper.SLOT_GOLD_TYPE + " 110000"));
        assertEquals("stand-in-user", activity.m_pUseAmazon.getCurrentUser());
    }

    @Test
    public void unpaidCheckoutGivesTheEngineNothing() throws Exception {
        Robolectric.buildActivity(slotscity.class).setup();
        engineCalls("DealJavaFuntion", JniJavaHelper.OpenGoogleCheckOut, 2, 0);
        // A failed purchase answer must lead to no AddItemToPlayer line at all.
        assertTrue(engineLog().stream().noneMatch(line -> line.startsWith("AddItemToPlayer")));
    }
}
