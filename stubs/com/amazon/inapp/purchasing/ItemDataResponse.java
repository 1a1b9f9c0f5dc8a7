/* Stand-in for Amazon's in-app purchasing SDK v1: the answer to an item data request. */
package com.amazon.inapp.purchasing;

public class ItemDataResponse {

    private final String requestId;

    ItemDataResponse(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
