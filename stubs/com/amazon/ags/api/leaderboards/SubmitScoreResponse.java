/* Stand-in for Amazon GameCircle (sign-in and leaderboard service, not rebuilt): the answer to a submitted score. */
package com.amazon.ags.api.leaderboards;

import com.amazon.ags.api.RequestResponse;

public class SubmitScoreResponse extends RequestResponse {
    SubmitScoreResponse() {
        super(false);
    }
}
