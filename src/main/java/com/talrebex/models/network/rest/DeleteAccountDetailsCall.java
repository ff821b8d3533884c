package com.talrebex.models.network.rest;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.google.android.exoplayer2.util.Log;
import com.talrebex.models.data.appcms.ui.main.DeleteAccountDetails;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Wraps the delete-account details endpoint with the same headers as the leaderboard calls, as a
 * synchronous request.
 */
public class DeleteAccountDetailsCall {
    private static final String TAG = "DeleteAccountDetailsCall";

    private final DeleteAccountDetailsRest deleteAccountDetailsRest;

    @Inject
    public DeleteAccountDetailsCall(DeleteAccountDetailsRest deleteAccountDetailsRest) {
        this.deleteAccountDetailsRest = deleteAccountDetailsRest;
    }

    /**
     * Returns the parsed body, or null for a non-2xx reply; a transport failure is thrown. The
     * argument order is context, url, apiKey, authToken.
     */
    @WorkerThread
    public DeleteAccountDetails call(Context context, String url, String apiKey, String authToken)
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
        return deleteAccountDetailsRest.get(url, authHeaders).execute().body();
    }
}
