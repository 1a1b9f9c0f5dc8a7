/*
 * Stand-in for Amazon GameCircle (sign-in and leaderboard service, not rebuilt). Keeps the local player's best score for each
 * leaderboard in memory; each answer reaches the handle's callback on the main thread. There is
 * only the local player, so a player with a score ranks first.
 */
package com.amazon.ags.api.leaderboards;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazon.ags.api.AGResponseHandle;
import com.amazon.ags.constants.LeaderboardFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {

    private final Map<String, Long> scores = new HashMap<>();

    public AGResponseHandle<SubmitScoreResponse> submitScore(String leaderboardId, long score) {
        scores.merge(leaderboardId, score, Math::max);
        return answer(new SubmitScoreResponse());
    }

    public AGResponseHandle<GetPlayerScoreResponse> getLocalPlayerScore(String leaderboardId, LeaderboardFilter filter, Object userData) {
        return answer(new GetPlayerScoreResponse(scores.get(leaderboardId)));
    }

    public AGResponseHandle<GetLeaderboardsResponse> getLeaderboards() {
        return answer(new GetLeaderboardsResponse(new ArrayList<>(scores.keySet())));
    }

    /**
     * This only logs, while the real client opens the leaderboard screen.
     */
    public void showLeaderboardOverlay(String leaderboardId, LeaderboardFilter filter) {
        Log.i("GameCircle", "showLeaderboardOverlay " + leaderboardId + " " + filter);
    }

    private static <T> AGResponseHandle<T> answer(T response) {
        return callback -> new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(response));
    }
}
