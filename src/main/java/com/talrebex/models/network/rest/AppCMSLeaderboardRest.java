/*
 * Declares the Retrofit calls that fetch leaderboard data. Each method only builds a Call, which
 * the caller executes or enqueues, and the converter set on the Retrofit instance parses the reply
 * body into the declared type.
 */
package com.talrebex.models.network.rest;

import com.talrebex.models.data.leaderboard.AdvanceStatsItem;
import com.talrebex.models.data.leaderboard.LeaderBoardItem;
import com.talrebex.models.data.leaderboard.SeasonStandings;
import com.talrebex.models.data.leaderboard.TeamPlayerImageData;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

/** The leaderboard endpoints; each is a GET of the full URL given, with the headers given. */
public interface AppCMSLeaderboardRest {
    @GET
    Call<LeaderBoardItem> get(@Url String url, @HeaderMap Map<String, String> authHeaders);

    @GET
    Call<AdvanceStatsItem> getAdvanceStats(@Url String url, @HeaderMap Map<String, String> authHeaders);

    @GET
    Call<TeamPlayerImageData> getTeamNPlayerImages(@Url String url, @HeaderMap Map<String, String> authHeaders);

    /**
     * This is the only endpoint whose reply must be a JSON array; a body of three objects, such as
     * [{},{},{}], becomes a list of three entries.
     */
    @GET
    Call<List<SeasonStandings>> getSeasonStanding(@Url String url, @HeaderMap Map<String, String> authHeaders);
}
