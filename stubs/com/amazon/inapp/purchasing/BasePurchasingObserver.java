/*
 * Stand-in for Amazon's in-app purchasing SDK v1 (billing service, not rebuilt): the observer
 * base class, with the answers that PurchasingManager's stand-in gives.
 */
package com.amazon.inapp.purchasing;

import android.content.Context;

public abstract class BasePurchasingObserver {

    public BasePurchasingObserver(Context context) {
    }

    public void onItemDataResponse(ItemDataResponse response) {
    }

    public void onGetUserIdResponse(GetUserIdResponse response) {
    }

    public void onPurchaseResponse(PurchaseResponse response) {
    }
}
