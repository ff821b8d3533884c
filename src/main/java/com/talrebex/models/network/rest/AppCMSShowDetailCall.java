package com.talrebex.models.network.rest;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.google.android.exoplayer2.util.Log;
import com.talrebex.models.data.appcms.api.AppCMSSeriesResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Wraps the series detail endpoint with the same headers as the leaderboard calls, as a
 * synchronous request.
 */
public class AppCMSShowDetailCall {
    private static final String TAG = "AppCMSShowDetailCall";

    private final AppCMSShowDetailRest appCMSShowDetailRest;

    @Inject
    public AppCMSShowDetailCall(AppCMSShowDetailRest appCMSShowDetailRest) {
        this.appCMSShowDetailRest = appCMSShowDetailRest;
    }

    /**
     * Returns the parsed body, or null for a non-2xx reply; a transport failure is thrown. Each
     * request gets its own header map, so calls may run on several threads at once.
     */
    @WorkerThread
    public AppCMSSeriesResponse callSeriesData(String url, String authToken, String apiKey)
            throws IOException {
        Map<String, String> authHeaders = new HashMap<>();
        if (!TextUtils.isEmpty(authToken)) {
            authHeaders.put("Authorization", authToken);
        }
        authHeaders.put("Content-Type", "application/json");
        if (!TextUtils.isEmpty(apiKey)) {
            authHeaders.put("x-api-key", apiKey);
        }
        Log.d(TAG, "url: " + url);
        return appCMSShowDetailRest.getSeriesData(url, authHeaders).execute().body();
    }
}
