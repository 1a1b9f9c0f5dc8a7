/* Stand-in for Amazon GameCircle (sign-in and leaderboard service, not rebuilt): the features a game asks for. */
package com.amazon.ags.api;

public enum AmazonGamesFeature { Leaderboards }
