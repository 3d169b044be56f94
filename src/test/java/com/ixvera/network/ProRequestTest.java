/*
 * Checks how ProRequest sends parameters and headers and how answers and failures reach its
 * callback. It runs against a JDK HttpServer on a free local port, which logs each request into
 * seen and replies with whatever status and body the test has set. Each test sends asynchronously
 * from a Robolectric activity and drives the main looper with waitUntil until a Result is filled.
 * tearDown stops the server and clears the app-wide headers.
 */
package com.ixvera.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.qianxi.AppTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The request rules every screen rests on, against a plain local HTTP server that records what it got. */
@RunWith(RobolectricTestRunner.class)
public class ProRequestTest extends AppTest {

    private HttpServer http;
    /**
     * Appended on the server's thread while the test thread reads it, hence the lock in the
     * handler.
     */
    private final List<String> seen = new ArrayList<>();
    /**
     * The handler reads this and status at request time, so a test may change either one before
     * sending.
     */
    private String answer = "{\"code\":0,\"msg\":\"refused\",\"data\":null}";
    private int status = 200;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so this server never clashes with the stub
        // server AppTest starts.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (seen) {
                // One line per request: method, URI, body, then the token header. An empty GET
                // body leaves two spaces before token=.
                seen.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body + " token=" + ex.getRequestHeaders().getFirst("token"));
            }
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        http.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        http.stop(0);
        // NetSetting is shared, so without this the token from the first test would go out with
        // requests in later tests.
        NetSetting.getInstance().setHeaders(Collections.emptyMap());
    }

    private String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/5c78dbfd977cf";
    }

    /**
     * Keeps whichever callback arrived; both fields null means nothing was delivered.
     */
    private static class Result implements ICallback<BaseResponse> {
        BaseResponse response;
        String failure;

        @Override
        public void onSuccess(BaseResponse r) {
            response = r;
        }

        @Override
        public void onFail(int code, String msg) {
            failure = code + " " + msg;
        }
    }

    @Test
    public void sendsParamsAndHeadersAndParsesTheAnswer() {
        NetSetting.getInstance().setHeaders(Collections.singletonMap("token", "t-1"));
        Result post = new Result();
        // POST sends the params as a form body in the order they were added, with the int 3
        // written as "3". The GET below moves its params into the query string instead.
        ProRequest.get(activity).setUrl(url()).addParam("mobile", "13800000000").addParam("type", 3).build().postAsync(post);
        waitUntil(() -> post.response != null);
        Result get = new Result();
        ProRequest.get(activity).setUrl(url()).addParam("page", 2).build().getAsync(get);
        waitUntil(() -> get.response != null);
        assertEquals("POST /api/5c78dbfd977cf mobile=13800000000&type=3 token=t-1", seen.get(0));
        assertEquals("GET /api/5c78dbfd977cf?page=2  token=t-1", seen.get(1));
        // a refused answer is still an answer: the screens read code and msg in onSuccess
        assertEquals(0, post.response.code);
        assertEquals("refused", post.response.msg);
    }

    @Test
    public void httpFailuresReachOnFail() {
        // The handler now answers 500, and the startsWith check shows that onFail's code is that
        // HTTP status.
        status = 500;
        Result server = new Result();
        ProRequest.get(activity).setUrl(url()).build().postAsync(server);
        waitUntil(() -> server.failure != null);
        assertTrue(server.failure.startsWith("500"));
        // With nothing listening, the connection fails. Only onFail must be reached, never
        // onSuccess.
        http.stop(0);
        Result unreachable = new Result();
        ProRequest.get(activity).setUrl(url()).build().postAsync(unreachable);
        waitUntil(() -> unreachable.failure != null);
        assertEquals(null, unreachable.response);
    }

    @Test
    public void cancelBySignStopsDelivery() throws Exception {
        Result result = new Result();
        ProRequest.get(activity).setUrl(url()).build().postAsync(result);
        // Cancels the requests signed with this activity before the looper has run, so the first
        // request's callback must not fire.
        CallServer.getRequestInstance().cancelBySign(activity);
        Result other = new Result();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // A request on another activity shows that delivery still works. The later sleep and extra
        // looper pass give a stray callback for the cancelled request time to land before the
        // checks.
        ProRequest.get(second).setUrl(url()).build().postAsync(other);
        waitUntil(() -> other.response != null);
        Thread.sleep(200);
        waitUntil(() -> true);
        assertEquals(null, result.response);
        assertEquals(null, result.failure);
    }
}
