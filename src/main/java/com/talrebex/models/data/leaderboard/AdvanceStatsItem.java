package com.talrebex.models.data.leaderboard;

/** Body of a leaderboard reply, parsed by Gson. */
public class AdvanceStatsItem {
}
