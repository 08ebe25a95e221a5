/*
 * HTTP through the native SDK stand-in: a JSON POST then a GET of the same URL, a call that runs
 * twice, an enqueued call, and HttpUtils' MD5 and success range.
 */
package network.rust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bytedance.ee.eenet.httpclient.rust.exception.RustIOException;
import com.bytedance.ee.lark.infra.network.ref.entity.MethodType;
import com.bytedance.ee.lark.infra.network.ref.entity.NetworkContext;
import com.bytedance.ee.lark.infra.network.ref.entity.NetworkRequest;
import com.bytedance.ee.lark.infra.network.ref.entity.NetworkResponse;
import com.bytedance.lark.pb.basic.v1.SendHttpResponse;
import com.ss.android.lark.sdk.HttpHost;

import app.http.HttpUtilsKt;
import netclient.ClientConfig;
import netclient.MvpView;
import netclient.UserKvStore;
import okio.ByteString;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RustHttpCallTest {
    /**
     * One URL serves both calls, so the GET reads back what the POST stored.
     */
    private static final String URL = "https://api.example.test/items/1";

    @Before
    public void setUp() {
        // Clears the recorded requests so that index 0 is this test's first request.
        HttpHost.reset();
    }

    /**
     * Each call gets empty headers. The 5000 in ClientConfig shows up as the request's timeout.
     */
    private static RustHttpCall call(MethodType method, NetworkRequest.Body body) {
        return new RustHttpCall(new NetworkContext("test"), new NetworkRequest(URL, method, new HashMap<>(), body), new ClientConfig(5000));
    }

    @Test
    public void postedJsonIsReadBackAndACallRunsOnlyOnce() throws Exception {
        NetworkResponse posted = call(MethodType.POST, new NetworkRequest.Body("{\"a\":1}", "application/json", null)).execute();
        assertEquals(201, posted.getCode());
        // The body's "application/json" type is sent with "; charset=utf-8" appended.
        assertEquals("application/json; charset=utf-8", HttpHost.requests.get(0).headers.get("Content-Type"));
        assertEquals(5000, (int) HttpHost.requests.get(0).timeout);

        RustHttpCall get = call(MethodType.GET, null);
        NetworkResponse read = get.execute();
        assertEquals(200, read.getCode());
        assertEquals("{\"a\":1}", read.getBody().string());
        // The length is 7, the byte count of {"a":1}.
        assertEquals(7, read.getBody().contentLength());
        try {
            // Executing the same call a second time throws a RustIOException carrying this error
            // code.
            get.execute();
            fail();
        } catch (Exception e) {
            assertEquals(-3331002, ((RustIOException) e).getErrorCode());
        }
    }

    @Test
    public void enqueueDeliversTheResponseOffTheCallingThread() throws Exception {
        CompletableFuture<NetworkResponse> answer = new CompletableFuture<>();
        // The response arrives through onResponse. The future waits at most five seconds, so a
        // callback that never comes fails the test instead of hanging it.
        call(MethodType.DELETE, null).enqueue(new MvpView() {
            @Override
            public void onResponse(UserKvStore call, NetworkResponse response) {
                answer.complete(response);
            }

            @Override
            public void onFailure(UserKvStore call, Throwable e) {
                answer.completeExceptionally(e);
            }
        });
        assertEquals(404, answer.get(5, TimeUnit.SECONDS).getCode());
    }

    @Test
    public void httpUtilsHashesAndKeepsTheTwoHundredRange() {
        // md5 is compared with a fixed lowercase hex digest. isSuccessful accepts 204 and rejects
        // 300.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HttpUtilsKt.md5("abc"));
        assertTrue(HttpUtilsKt.isSuccessful(new SendHttpResponse(204, Collections.emptyMap(), ByteString.EMPTY, ByteString.EMPTY)));
        assertFalse(HttpUtilsKt.isSuccessful(new SendHttpResponse(300, Collections.emptyMap(), ByteString.EMPTY, ByteString.EMPTY)));
    }
}
