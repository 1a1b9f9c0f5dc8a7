/* Stand-in for Amazon GameCircle (sign-in and leaderboard service, not rebuilt): the handle of a request, whose answer goes to the callback set on it. */
package com.amazon.ags.api;

public interface AGResponseHandle<T> {
    void setCallback(AGResponseCallback<T> callback);
}
