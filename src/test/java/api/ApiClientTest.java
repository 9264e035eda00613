/*
 * Tests ApiClient against a local MockWebServer under Robolectric. Each test queues a response and
 * runs one request through run(). It then checks the single outcome given to the callback and
 * whether the error handler passed to the client's constructor was called. Between short sleeps,
 * run() idles the main looper so that work queued there gets a chance to run.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.gallelix.nuggetgameandroid.rest.JsonParser;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Each entry is the call, the response and the parsed value or error: handled collects calls
     * to the error handler, outcomes collects calls to the callback.
     */
    private final List<Object[]> handled = new ArrayList<>();
    private final List<Object[]> outcomes = new ArrayList<>();
    private ApiClient client;

    private final ApiCallback callback = new ApiCallback() {
        @Override
        public void onFailure(ApiCall call, Response response, LoginResponse error) {
            outcomes.add(new Object[]{call, response, error});
        }

        @Override
        public void onSuccess(ApiCall call, Response response, Object parsed) {
            outcomes.add(new Object[]{call, response, parsed});
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        // The third argument is the message the no-response test expects; the lambda records each
        // call to the error handler.
        client = new ApiClient(new p.d0.a(), JsonParser.parseError(), "No connection", true,
                (call, response, error) -> handled.add(new Object[]{call, response, error}));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Object[] run(boolean useErrorHandler, ResponseParser parser) throws Exception {
        ApiCall<Object> call = client.execute(new Request.Builder().url(server.url("/x")).build(),
                useErrorHandler, parser, callback);
        // Waits at most 500 × 10 ms, about 5 seconds, for an outcome to arrive.
        for (int i = 0; i < 500 && outcomes.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one outcome must arrive, and it must carry the same call object that execute
        // returned.
        assertEquals(1, outcomes.size());
        assertSame(call, outcomes.get(0)[0]);
        return outcomes.get(0);
    }

    @Test
    public void successRunsTheParser() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"url\":\"https://pay/1\"}"));
        // The parser extracts the "url" field. On success the error handler stays unused even with
        // useErrorHandler true.
        assertEquals("https://pay/1", run(true, JsonParser.parseString("url"))[2]);
        assertEquals(0, handled.size());
    }

    @Test
    public void failureIsParsedAndReachesTheGlobalHandlerOnlyWhenAsked() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401)
                .setBody("{\"errors\":[{\"code\":\"unauthorized\",\"message\":\"No\"}]}"));
        // With useErrorHandler false the 401 reaches only the callback; the error code
        // "unauthorized" from the body comes back upper-cased.
        LoginResponse error = (LoginResponse) run(false, null)[2];
        assertEquals(401, error.statusCode);
        assertEquals("UNAUTHORIZED", error.errorCode);
        assertEquals(0, handled.size());

        outcomes.clear();
        // A plain-text body still produces an error code, "DOWN", and useErrorHandler true routes
        // it to the error handler as well.
        server.enqueue(new MockResponse().setResponseCode(503).setBody("down"));
        run(true, null);
        assertEquals(1, handled.size());
        assertEquals("DOWN", ((LoginResponse) handled.get(0)[2]).errorCode);
    }

    @Test
    public void noResponseGivesTheDefaultMessageAndAnEmptyCode() throws Exception {
        // Shutting the server down first means the request gets no response. The error then has a
        // null response, an empty code, the constructor's default message and a throwable.
        server.shutdown();
        Object[] outcome = run(true, null);
        LoginResponse error = (LoginResponse) outcome[2];
        assertNull(outcome[1]);
        assertEquals("", error.errorCode);
        assertEquals("No connection", error.message);
        assertNotNull(error.throwable);
    }
}
