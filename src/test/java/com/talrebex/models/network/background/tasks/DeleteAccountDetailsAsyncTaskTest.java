/*
 * Runs the delete-account details task against a local MockWebServer through a real Retrofit
 * client and the real call wrapper. Each result the callback receives is added to a list, and the
 * test thread drives the main looper until one arrives. One case checks the headers sent. The
 * other shuts the server down first and expects the task to report null instead of failing.
 */
package com.talrebex.models.network.background.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.talrebex.models.data.appcms.ui.main.DeleteAccountDetails;
import com.talrebex.models.network.rest.DeleteAccountDetailsCall;
import com.talrebex.models.network.rest.DeleteAccountDetailsRest;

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
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountDetailsAsyncTaskTest {
    private final MockWebServer server = new MockWebServer();
    private final List<DeleteAccountDetails> results = new ArrayList<>();
    private DeleteAccountDetailsAsyncTask task;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Retrofit's builder requires a base URL, but each request passes a full URL through @Url,
        // which takes its place.
        DeleteAccountDetailsRest rest = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DeleteAccountDetailsRest.class);
        task = new DeleteAccountDetailsAsyncTask(new DeleteAccountDetailsCall(rest), details -> {
            // Fails the test if the result is delivered anywhere but the main looper.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            results.add(details);
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void execute() {
        // The builder takes the API key and the auth token separately. They get different values
        // here, so swapping them would show in the headers.
        task.execute(new DeleteAccountDetailsAsyncTask.Params.Builder()
                .context(RuntimeEnvironment.getApplication())
                .url(server.url("/account/details").toString())
                .xapiKey("key-1")
                .authToken("token-1")
                .build());
    }

    @Test
    public void executeDeliversTheDetailsOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        execute();
        // Returns as soon as one result is in the list, or after ten seconds with the list still
        // empty.
        MainThread.runPostedWorkUntil(() -> !results.isEmpty(), 10_000);

        assertEquals(1, results.size());
        assertNotNull(results.get(0));
        // The path and headers are checked against what the server actually received.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/account/details", request.getPath());
        assertEquals("token-1", request.getHeader("Authorization"));
        assertEquals("key-1", request.getHeader("x-api-key"));
    }

    @Test
    public void unreachableServerGivesNull() throws Exception {
        // With the server stopped, the connection is refused, and the call's IOException arrives
        // as a single null result.
        server.shutdown();
        execute();
        MainThread.runPostedWorkUntil(() -> !results.isEmpty(), 10_000);

        assertEquals(1, results.size());
        assertNull(results.get(0));
    }
}
