/*
 * Stand-in for Amazon GameCircle (sign-in and leaderboard service, not rebuilt). initialize answers on the main thread with a ready client,
 * which keeps its leaderboards until release().
 */
package com.amazon.ags.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.ags.api.leaderboards.LeaderboardsClient;

import java.util.EnumSet;

public class AmazonGamesClient {

    private static AmazonGamesClient client;
    private final LeaderboardsClient leaderboardsClient = new LeaderboardsClient();

    private AmazonGamesClient() {
    }

    public static void initialize(Context context, AmazonGamesCallback callback, EnumSet<AmazonGamesFeature> features) {
        if (client == null) {
            client = new AmazonGamesClient();
        }
        AmazonGamesClient ready = client;
        // This stub always answers ready, while the real service can report onServiceNotReady.
        new Handler(Looper.getMainLooper()).post(() -> callback.onServiceReady(ready));
    }

    public static void release() {
        client = null;
    }

    public LeaderboardsClient getLeaderboardsClient() {
        return leaderboardsClient;
    }
}
