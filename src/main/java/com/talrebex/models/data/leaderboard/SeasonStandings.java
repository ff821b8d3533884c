package com.talrebex.models.data.leaderboard;

/** One entry of the season standings reply, parsed by Gson. */
public class SeasonStandings {
}
