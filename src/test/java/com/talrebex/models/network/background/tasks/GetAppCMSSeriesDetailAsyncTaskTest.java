/*
 * Runs the series detail task against a local MockWebServer through a real Retrofit client and the
 * real call wrapper, collecting what its callback receives. A 200 reply with an empty JSON object
 * must reach the callback once on the main looper, with the token, API key and JSON content type
 * sent. A 404 reply must leave the callback uncalled.
 */
package com.talrebex.models.network.background.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.talrebex.models.data.appcms.api.AppCMSSeriesResponse;
import com.talrebex.models.network.rest.AppCMSShowDetailCall;
import com.talrebex.models.network.rest.AppCMSShowDetailRest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class GetAppCMSSeriesDetailAsyncTaskTest {
    private final MockWebServer server = new MockWebServer();
    private final List<AppCMSSeriesResponse> results = new ArrayList<>();
    private GetAppCMSSeriesDetailAsyncTask task;

    @Before
    public void setUp() throws Exception {
        server.start();
        AppCMSShowDetailRest rest = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AppCMSShowDetailRest.class);
        // The callback asserts that it runs on the main looper and records each response.
        task = new GetAppCMSSeriesDetailAsyncTask(new AppCMSShowDetailCall(rest), response -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            results.add(response);
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void execute() {
        task.execute(new GetAppCMSSeriesDetailAsyncTask.Params.Builder()
                .url(server.url("/series?id=7").toString())
                .authToken("token-1")
                .apiKey("key-1")
                .build());
    }

    @Test
    public void executeDeliversTheSeriesOnTheMainThread() throws Exception {
        // An empty JSON object still parses into a non-null response.
        server.enqueue(new MockResponse().setBody("{}"));
        execute();
        MainThread.runPostedWorkUntil(() -> !results.isEmpty(), 10_000);

        assertEquals(1, results.size());
        assertNotNull(results.get(0));
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/series?id=7", request.getPath());
        assertEquals("token-1", request.getHeader("Authorization"));
        assertEquals("key-1", request.getHeader("x-api-key"));
        assertEquals("application/json", request.getHeader("Content-Type"));
    }

    @Test
    public void errorReplyCallsNothing() throws Exception {
        // A 404 makes the call's body null, and the task then sends nothing to the callback.
        server.enqueue(new MockResponse().setResponseCode(404));
        execute();
        // Waiting for the request first means the one-second poll below starts only after the
        // reply has been served.
        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        // This loop runs the main looper for the full second, since the result list is expected to
        // stay empty.
        MainThread.runPostedWorkUntil(() -> !results.isEmpty(), 1_000);

        assertTrue(results.isEmpty());
    }
}
