/* Stand-in for Amazon GameCircle (sign-in and leaderboard service, not rebuilt): the ids of the leaderboards that hold scores. */
package com.amazon.ags.api.leaderboards;

import com.amazon.ags.api.RequestResponse;

import java.util.List;

public class GetLeaderboardsResponse extends RequestResponse {

    private final List<String> leaderboards;

    GetLeaderboardsResponse(List<String> leaderboards) {
        super(false);
        this.leaderboards = leaderboards;
    }

    public List<String> getLeaderboards() {
        return leaderboards;
    }
}
