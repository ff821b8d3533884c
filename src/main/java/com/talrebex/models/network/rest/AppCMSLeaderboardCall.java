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

import rx.Observable;
import rx.functions.Action1;

/**
 * Wraps the leaderboard endpoints. Each method builds headers, logs the URL and enqueues an
 * asynchronous request. Its callback receives the body, or null on any failure.
 */
public class AppCMSLeaderboardCall {
    private static final String TAG = "AppCMSLeaderboardCall";

    private final AppCMSLeaderboardRest appCMSLeaderboardRest;
    private final Gson gson;
    /**
     * One map is shared by all methods and refilled for each request. Requests on one instance
     * must therefore not be prepared concurrently.
     */
    private Map<String, String> authHeaders;

    @Inject
    public AppCMSLeaderboardCall(AppCMSLeaderboardRest appCMSLeaderboardRest, Gson gson) {
        this.appCMSLeaderboardRest = appCMSLeaderboardRest;
        this.authHeaders = new HashMap<>();
        this.gson = gson;
    }

    @WorkerThread
    public void fetchLeaderboardData(String apiBaseUrl, String authToken,
                                     String apiKey, Action1<LeaderBoardItem> action) {
        // Cleared first so that an Authorization or x-api-key header from an earlier request is
        // not sent when this one has none. An empty or null token or key is left out. The token is
        // sent as given, with no scheme prefix.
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
            // enqueue returns at once, and the result arrives later through the callback on
            // Retrofit's callback executor. On Android that is the main thread by default.
            appCMSLeaderboardRest.get(apiBaseUrl, authHeaders)
                    .enqueue(new AppCMSLeaderboardCall$1(action));
        } catch (Exception e) {
            // A failure while building or enqueuing the request is reported like a network
            // failure: the action is called once with null.
            Observable.just((LeaderBoardItem) null)
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(action);
        }
    }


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
            // Uses the same endpoint as fetchAdvanceStatsData, with its own callback class. Both
            // pass on the body or null.
            appCMSLeaderboardRest.getAdvanceStats(apiBaseUrl, authHeaders)
                    .enqueue(new AppCMSLeaderboardCall$3(action));
        } catch (Exception e) {
            Observable.just((AdvanceStatsItem) null)
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(action);
        }
    }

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
                    .enqueue(new AppCMSLeaderboardCall$4(action));
        } catch (Exception e) {
            Observable.just((TeamPlayerImageData) null)
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(action);
        }
    }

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
                    .enqueue(new AppCMSLeaderboardCall$5(action));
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
                    .enqueue(new AppCMSLeaderboardCall$2(action));
        } catch (Exception e) {
            Observable.just((AdvanceStatsItem) null)
                    .onErrorResumeNext(throwable -> Observable.empty())
                    .subscribe(action);
        }
    }
}
