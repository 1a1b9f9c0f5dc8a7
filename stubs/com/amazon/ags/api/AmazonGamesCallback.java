/* Stand-in for Amazon GameCircle (sign-in and leaderboard service, not rebuilt): told whether the service is ready. */
package com.amazon.ags.api;

public interface AmazonGamesCallback {
    void onServiceReady(AmazonGamesClient client);

    void onServiceNotReady(AmazonGamesStatus status);
}
