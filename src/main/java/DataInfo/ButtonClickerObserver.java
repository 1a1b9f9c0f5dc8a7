/*
 * Passes the purchasing service's answers to the launcher activity's UseAmazon. A successful user
 * id answer sets the current user and then calls update. A successful purchase answer hands its
 * request id to AddMoneyByAmazon. A failed answer of either kind causes no call. The observer
 * reads m_pUseAmazon only when an answer comes in.
 */
package DataInfo;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.synovik.slotscity.slotscity;

// Receives the answers of Amazon's purchasing service and hands them to the activity's UseAmazon.
public class ButtonClickerObserver extends BasePurchasingObserver {

    // One SKU for each chip package; package nNo (1-based) is AmazonSKU[nNo - 1].
    public static final String[] AmazonSKU = {
        "com.synovik.slotscity.chips1",
        "com.synovik.slotscity.chips2",
        "com.synovik.slotscity.chips3",
        "com.synovik.slotscity.chips4",
        "com.synovik.slotscity.chips5"
    };

    private final slotscity m_pActivity;

    public ButtonClickerObserver(slotscity pActivity) {
        super(pActivity);
        m_pActivity = pActivity;
    }

    @Override
    public void onGetUserIdResponse(GetUserIdResponse pResponse) {
        if (pResponse.getUserIdRequestStatus() == GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL) {
            m_pActivity.m_pUseAmazon.setCurrentUser(pResponse.getUserId());
            m_pActivity.m_pUseAmazon.update();
        }
    }

    @Override
    public void onPurchaseResponse(PurchaseResponse pResponse) {
        if (pResponse.getPurchaseRequestStatus() == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL) {
            // Only the request id goes on, not a SKU or a chip count, so AddMoneyByAmazon must
            // work out the package from what it recorded when the purchase started.
            m_pActivity.m_pUseAmazon.AddMoneyByAmazon(pResponse.getRequestId());
        }
    }
}
