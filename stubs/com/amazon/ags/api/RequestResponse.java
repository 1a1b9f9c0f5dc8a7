/* Stand-in for Amazon GameCircle (sign-in and leaderboard service, not rebuilt): what every answer tells. */
package com.amazon.ags.api;

public abstract class RequestResponse {

    private final boolean error;

    protected RequestResponse(boolean error) {
        this.error = error;
    }

    public boolean isError() {
        return error;
    }
}
