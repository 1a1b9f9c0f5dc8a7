/* Stand-in for Amazon GameCircle (sign-in and leaderboard service, not rebuilt): the local player's score and rank; an error when there is no score. */
package com.amazon.ags.api.leaderboards;

import com.amazon.ags.api.RequestResponse;

public class GetPlayerScoreResponse extends RequestResponse {

    private final long rank;
    private final long scoreValue;

    GetPlayerScoreResponse(Long score) {
        super(score == null);
        // Rank is always 1 here, unlike the service's.
        rank = score == null ? 0 : 1;
        scoreValue = score == null ? 0 : score;
    }

    public long getRank() {
        return rank;
    }

    public long getScoreValue() {
        return scoreValue;
    }
}
