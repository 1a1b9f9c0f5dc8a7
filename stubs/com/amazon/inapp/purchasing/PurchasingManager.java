/*
 * Stand-in for Amazon's in-app purchasing SDK v1 (billing service, not rebuilt). Each request
 * returns a new request id; its answer reaches the registered observer later, on the main thread.
 * Purchases answer unpaid unless a test has called setPurchasesPaid(true).
 */
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.function.Consumer;

public final class PurchasingManager {

    private static BasePurchasingObserver observer;
    private static int lastRequestId = 0;
    private static boolean purchasesPaid = false;

    private PurchasingManager() {
    }

    public static void registerObserver(BasePurchasingObserver purchasingObserver) {
        observer = purchasingObserver;
    }

    // For tests only: whether the stand-in's purchases succeed.
    public static void setPurchasesPaid(boolean paid) {
        purchasesPaid = paid;
    }

    public static String initiateItemDataRequest(Set<String> skus) {
        String requestId = nextRequestId();
        answer(o -> o.onItemDataResponse(new ItemDataResponse(requestId)));
        return requestId;
    }

    public static String initiateGetUserIdRequest() {
        String requestId = nextRequestId();
        answer(o -> o.onGetUserIdResponse(new GetUserIdResponse(
                GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL, "stand-in-user")));
        return requestId;
    }

    /**
     * The sku is ignored, and the test flag alone decides SUCCESSFUL or FAILED, with no purchase
     * screen as the real SDK shows.
     */
    public static String initiatePurchaseRequest(String sku) {
        String requestId = nextRequestId();
        PurchaseResponse.PurchaseRequestStatus status = purchasesPaid
                ? PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL
                : PurchaseResponse.PurchaseRequestStatus.FAILED;
        answer(o -> o.onPurchaseResponse(new PurchaseResponse(requestId, status)));
        return requestId;
    }

    private static synchronized String nextRequestId() {
        return "request-" + ++lastRequestId;
    }

    private static void answer(Consumer<BasePurchasingObserver> delivery) {
        BasePurchasingObserver target = observer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                delivery.accept(target);
            }
        });
    }
}
