/* Stand-in for Amazon GameCircle (sign-in and leaderboard service, not rebuilt): why the service is not ready; the stand-in is always ready. */
package com.amazon.ags.api;

public enum AmazonGamesStatus { CANNOT_INITIALIZE }
