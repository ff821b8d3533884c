/*
 * Drives each leaderboard fetch method against a local MockWebServer and checks both the request
 * it sends and the value its callback receives. A shared helper turns each callback into a
 * CompletableFuture so the test thread can wait for it. The cases cover the GET method, path,
 * token, API key and JSON content type, and a list reply. They also show that HTTP errors and
 * refused connections give null, and that an empty token and key are left out even after a request
 * that sent them.
 */
package com.talrebex.models.network.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.talrebex.models.data.leaderboard.AdvanceStatsItem;
import com.talrebex.models.data.leaderboard.LeaderBoardItem;
import com.talrebex.models.data.leaderboard.SeasonStandings;
import com.talrebex.models.data.leaderboard.TeamPlayerImageData;

import java.util.List;
import java.util.concurrent.CompletableFuture;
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
import rx.functions.Action1;

@RunWith(RobolectricTestRunner.class)
public class AppCMSLeaderboardCallTest {
    private final MockWebServer server = new MockWebServer();
    private AppCMSLeaderboardCall call;

    /** The five methods share this shape. */
    private interface Method<T> {
        /**
         * Lets the method references of AppCMSLeaderboardCall, each with its own result type, pass
         * through the same helpers.
         */
        void fetch(AppCMSLeaderboardCall call, String url, String authToken, String apiKey, Action1<T> action);
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        // The same Gson instance goes both to the converter and to the call under test.
        Gson gson = new Gson();
        AppCMSLeaderboardRest rest = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(AppCMSLeaderboardRest.class);
        call = new AppCMSLeaderboardCall(rest, gson);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Waits at most ten seconds; a callback that never runs ends in a TimeoutException that fails
     * the test.
     */
    private <T> T fetch(Method<T> method, String path, String authToken, String apiKey) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        // The callback completes the future with whatever value it gets, null included.
        method.fetch(call, server.url(path).toString(), authToken, apiKey, result::complete);
        // Retrofit calls back on OkHttp's thread here, not on the main thread.
        return result.get(10, TimeUnit.SECONDS);
    }

    private <T> T fetchAndCheckRequest(Method<T> method, String path) throws Exception {
        // An empty JSON object parses into a non-null item of any of these types, which the tests
        // assert.
        server.enqueue(new MockResponse().setBody("{}"));
        T body = fetch(method, path, "token-1", "key-1");
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        // The recorded path includes the query string, so /leaderboard?site=a must come back
        // whole.
        assertEquals(path, request.getPath());
        assertEquals("token-1", request.getHeader("Authorization"));
        assertEquals("key-1", request.getHeader("x-api-key"));
        assertEquals("application/json", request.getHeader("Content-Type"));
        return body;
    }

    @Test
    public void fetchLeaderboardData() throws Exception {
        LeaderBoardItem item = fetchAndCheckRequest(AppCMSLeaderboardCall::fetchLeaderboardData, "/leaderboard?site=a");
        assertNotNull(item);
    }

    @Test
    public void fetchAdvanceStatsData() throws Exception {
        AdvanceStatsItem item = fetchAndCheckRequest(AppCMSLeaderboardCall::fetchAdvanceStatsData, "/stats");
        assertNotNull(item);
    }

    @Test
    public void getTournamentCourse() throws Exception {
        // getTournamentCourse yields an AdvanceStatsItem, the same type as fetchAdvanceStatsData.
        AdvanceStatsItem item = fetchAndCheckRequest(AppCMSLeaderboardCall::getTournamentCourse, "/course");
        assertNotNull(item);
    }

    @Test
    public void getTeamPlayerImages() throws Exception {
        TeamPlayerImageData data = fetchAndCheckRequest(AppCMSLeaderboardCall::getTeamPlayerImages, "/images");
        assertNotNull(data);
    }

    @Test
    public void fetchSeasonStandingsData() throws Exception {
        // A three-object array must come back as a list of three SeasonStandings.
        server.enqueue(new MockResponse().setBody("[{},{},{}]"));
        List<SeasonStandings> standings =
                fetch(AppCMSLeaderboardCall::fetchSeasonStandingsData, "/standings", "token-1", "key-1");
        assertEquals(3, standings.size());
        // A takeRequest without a timeout is enough here because the callback has already fired,
        // so the request was recorded.
        assertEquals("/standings", server.takeRequest().getPath());
    }

    @Test
    public void httpErrorAndRefusedConnectionGiveNull() throws Exception {
        // A 500 reply gives null even though its body would parse.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        assertNull(fetch(AppCMSLeaderboardCall::fetchLeaderboardData, "/leaderboard", "token-1", "key-1"));

        // After shutdown the connection is refused, and that failure also reaches the callback as
        // null instead of being thrown.
        server.shutdown();
        assertNull(fetch(AppCMSLeaderboardCall::fetchLeaderboardData, "/leaderboard", "token-1", "key-1"));
    }

    @Test
    public void emptyTokenAndKeyAreLeftOutAfterARequestThatSentThem() throws Exception {
        // The first request sends both values. The second, with empty strings, must send neither
        // header, so no header from the first request may carry over.
        fetchAndCheckRequest(AppCMSLeaderboardCall::fetchLeaderboardData, "/first");

        server.enqueue(new MockResponse().setBody("{}"));
        assertNotNull(fetch(AppCMSLeaderboardCall::fetchLeaderboardData, "/second", "", ""));
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNull(request.getHeader("Authorization"));
        assertNull(request.getHeader("x-api-key"));
        // Content-Type is sent whatever the token and key are.
        assertEquals("application/json", request.getHeader("Content-Type"));
    }
}
