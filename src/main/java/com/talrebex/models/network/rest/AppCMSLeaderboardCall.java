/*
 * Sends leaderboard-related requests through an injected Retrofit interface and reports each
 * result to a caller-supplied Action1. Each public method rebuilds the shared authHeaders map from
 * the token and key, logs the url, and enqueues the call with a small callback class. That
 * callback forwards the response body, or null when the request fails. If creating or enqueuing
 * the call throws, the action gets null at once on the calling thread. The five methods differ
 * only in the rest method used and the payload type delivered.
 */
package com.talrebex.models.network.rest;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.google.android.exoplayer2.util.Log;
import com.google.gson.Gson;
import com.talrebex.models.data.leaderboard.AdvanceStatsItem;
import com.talrebex.models.data.leaderboard.LeaderBoardItem;
import com.talrebex.models.data.leaderboard.SeasonStandings;
import com.talrebex.models.data.leaderboard.TeamPlayerImageData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

public class AppCMSLeaderboardCall {
    private static final String TAG = "AppCMSLeaderboardCall";

    /**
     * Each of its methods is called here with a full url and the header map, and returns a
     * Retrofit Call.
     */
    private final AppCMSLeaderboardRest appCMSLeaderboardRest;
    private final Gson gson;
    /**
     * One map shared by all five methods and cleared at the start of each, so it holds only the
     * headers of the latest call made through this instance.
     */
    private Map<String, String> authHeaders;

    @Inject
    public AppCMSLeaderboardCall(AppCMSLeaderboardRest appCMSLeaderboardRest, Gson gson) {
        this.appCMSLeaderboardRest = appCMSLeaderboardRest;
        this.authHeaders = new HashMap<>();
        this.gson = gson;
    }

    /**
     * Header example: authToken null and apiKey "abc" give a map of Content-Type application/json
     * and x-api-key abc. TextUtils.isEmpty treats null and "" alike, so Authorization is left out.
     */
    @WorkerThread
    public void fetchLeaderboardData(String apiBaseUrl, String authToken,
                                     String apiKey, Action1<LeaderBoardItem> action) {
        // Clearing first drops headers left by the previous request, such as an Authorization
        // header when this call has no token.
        authHeaders.clear();
        if (!TextUtils.isEmpty(authToken)) {
            authHeaders.put("Authorization", authToken);
        }
        authHeaders.put("Content-Type", "application/json");
        if (!TextUtils.isEmpty(apiKey)) {
            authHeaders.put("x-api-key", apiKey);
        }
        Log.d(TAG, "url: " + apiBaseUrl);
        try {
            // enqueue returns at once and the action runs later from LeaderboardCallback, so this
            // method never waits for the network.
            appCMSLeaderboardRest.get(apiBaseUrl, authHeaders)
                    .enqueue(new LeaderboardCallback(action));
        } catch (Exception e) {
            // The cast fixes the item type to match the action. The action receives null rather
            // than being left uncalled when the call cannot be created or enqueued.
            Observable.just((LeaderBoardItem) null)
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(action);
        }
    }


    /**
     * Uses the same getAdvanceStats request as fetchAdvanceStatsData; only the callback class
     * differs, and both callbacks forward results the same way.
     */
    @WorkerThread
    public void getTournamentCourse(String apiBaseUrl, String authToken,
                                    String apiKey, Action1<AdvanceStatsItem> action) {
        authHeaders.clear();
        if (!TextUtils.isEmpty(authToken)) {
            authHeaders.put("Authorization", authToken);
        }
        authHeaders.put("Content-Type", "application/json");
        if (!TextUtils.isEmpty(apiKey)) {
            authHeaders.put("x-api-key", apiKey);
        }
        Log.d(TAG, "url: " + apiBaseUrl);
        try {
            appCMSLeaderboardRest.getAdvanceStats(apiBaseUrl, authHeaders)
                    .enqueue(new TournamentCourseCallback(action));
        } catch (Exception e) {
            Observable.just((AdvanceStatsItem) null)
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(action);
        }
    }

    /**
     * Same header rules as the other methods; the result comes from getTeamNPlayerImages as
     * TeamPlayerImageData.
     */
    @WorkerThread
    public void getTeamPlayerImages(String apiBaseUrl, String authToken,
                                    String apiKey, Action1<TeamPlayerImageData> action) {
        authHeaders.clear();
        if (!TextUtils.isEmpty(authToken)) {
            authHeaders.put("Authorization", authToken);
        }
        authHeaders.put("Content-Type", "application/json");
        if (!TextUtils.isEmpty(apiKey)) {
            authHeaders.put("x-api-key", apiKey);
        }
        Log.d(TAG, "url: " + apiBaseUrl);
        try {
            appCMSLeaderboardRest.getTeamNPlayerImages(apiBaseUrl, authHeaders)
                    .enqueue(new TeamPlayerImagesCallback(action));
        } catch (Exception e) {
            Observable.just((TeamPlayerImageData) null)
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(action);
        }
    }

    /**
     * The payload is a list, and the action gets null, not an empty list, when the request fails
     * or the body is missing.
     */
    @WorkerThread
    public void fetchSeasonStandingsData(String apiBaseUrl, String authToken,
                                     String apiKey, Action1<List<SeasonStandings>> action) {
        authHeaders.clear();
        if (!TextUtils.isEmpty(authToken)) {
            authHeaders.put("Authorization", authToken);
        }
        authHeaders.put("Content-Type", "application/json");
        if (!TextUtils.isEmpty(apiKey)) {
            authHeaders.put("x-api-key", apiKey);
        }
        Log.d(TAG, "url: " + apiBaseUrl);
        try {
            appCMSLeaderboardRest.getSeasonStanding(apiBaseUrl, authHeaders)
                    .enqueue(new SeasonStandingsCallback(action));
        } catch (Exception e) {
            Observable.just((List<SeasonStandings>) null)
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(action);
        }
    }

    @WorkerThread
    public void fetchAdvanceStatsData(String apiBaseUrl, String authToken,
                                     String apiKey, Action1<AdvanceStatsItem> action) {
        authHeaders.clear();
        if (!TextUtils.isEmpty(authToken)) {
            authHeaders.put("Authorization", authToken);
        }
        authHeaders.put("Content-Type", "application/json");
        if (!TextUtils.isEmpty(apiKey)) {
            authHeaders.put("x-api-key", apiKey);
        }
        Log.d(TAG, "url: " + apiBaseUrl);
        try {
            appCMSLeaderboardRest.getAdvanceStats(apiBaseUrl, authHeaders)
                    .enqueue(new AdvanceStatsCallback(action));
        } catch (Exception e) {
            Observable.just((AdvanceStatsItem) null)
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(action);
        }
    }

    /**
     * Holds a raw Action1, so the body is passed on without a compile-time type check; only the
     * outer method's typed parameter keeps the payload and action types matched.
     */
    private static class LeaderboardCallback implements Callback<LeaderBoardItem> {
        public final Action1 action;

        public LeaderboardCallback(Action1 action) {
            this.action = action;
        }

        @Override
        public void onResponse(Call<LeaderBoardItem> call, Response<LeaderBoardItem> response) {
            // Retrofit's body() is null for a non-2xx response, so an HTTP error reaches the
            // action as null, just like a network failure.
            Observable.just(response.body())
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(this.action);
        }

        @Override
        public void onFailure(Call<LeaderBoardItem> call, Throwable t) {
            // Transport errors and failures to convert the response land here. The stack trace is
            // printed and the action gets null.
            t.printStackTrace();
            Observable.just(null)
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(this.action);
        }
    }

    /**
     * Forwards the body, or null on failure, in the same way as LeaderboardCallback.
     */
    private static class AdvanceStatsCallback implements Callback<AdvanceStatsItem> {
        public final Action1 action;

        public AdvanceStatsCallback(Action1 action) {
            this.action = action;
        }

        @Override
        public void onFailure(Call<AdvanceStatsItem> call, Throwable t) {
            t.printStackTrace();
            Observable.just(null)
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(this.action);
        }

        @Override
        public void onResponse(Call<AdvanceStatsItem> call, Response<AdvanceStatsItem> response) {
            Observable.just(response.body())
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(this.action);
        }
    }

    /**
     * Behaves the same as AdvanceStatsCallback; only getTournamentCourse uses it.
     */
    private static class TournamentCourseCallback implements Callback<AdvanceStatsItem> {
        public final Action1 action;

        public TournamentCourseCallback(Action1 action) {
            this.action = action;
        }

        @Override
        public void onResponse(Call<AdvanceStatsItem> call, Response<AdvanceStatsItem> response) {
            Observable.just(response.body())
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(this.action);
        }

        @Override
        public void onFailure(Call<AdvanceStatsItem> call, Throwable t) {
            t.printStackTrace();
            Observable.just(null)
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(this.action);
        }
    }

    /**
     * Same forwarding pattern, for the team and player image payload.
     */
    private static class TeamPlayerImagesCallback implements Callback<TeamPlayerImageData> {
        public final Action1 action;

        public TeamPlayerImagesCallback(Action1 action) {
            this.action = action;
        }

        @Override
        public void onResponse(Call<TeamPlayerImageData> call, Response<TeamPlayerImageData> response) {
            Observable.just(response.body())
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(this.action);
        }

        @Override
        public void onFailure(Call<TeamPlayerImageData> call, Throwable t) {
            t.printStackTrace();
            Observable.just(null)
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(this.action);
        }
    }

    /**
     * Forwards the list body as it is; a non-2xx reply or a failure reaches the action as null.
     */
    private static class SeasonStandingsCallback implements Callback<List<SeasonStandings>> {
        public final Action1 action;

        public SeasonStandingsCallback(Action1 action) {
            this.action = action;
        }

        @Override
        public void onResponse(Call<List<SeasonStandings>> call, Response<List<SeasonStandings>> response) {
            Observable.just(response.body())
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(this.action);
        }

        @Override
        public void onFailure(Call<List<SeasonStandings>> call, Throwable t) {
            t.printStackTrace();
            Observable.just(null)
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(this.action);
        }
    }
}
