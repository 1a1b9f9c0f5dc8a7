/* Stand-in for Amazon GameCircle (sign-in and leaderboard service, not rebuilt): the callback of a request. */
package com.amazon.ags.api;

public interface AGResponseCallback<T> {
    void onComplete(T response);
}
