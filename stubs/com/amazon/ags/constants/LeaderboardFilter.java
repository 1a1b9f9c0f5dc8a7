/* Stand-in for Amazon GameCircle (sign-in and leaderboard service, not rebuilt): which scores a leaderboard shows. */
package com.amazon.ags.constants;

public enum LeaderboardFilter { GLOBAL_ALL_TIME, GLOBAL_WEEK, GLOBAL_DAY }
