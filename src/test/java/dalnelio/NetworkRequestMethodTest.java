/*
 * The bridge network method over the native SDK channel: a POST stored and a GET read back with
 * the request id header, an empty URL, and a method it does not know.
 */
package dalnelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bridgemethod.BridgeMethod;
import bridgemodel.RequestParams;
import bridgemodel.RequestResult;
import bridgevalue.DynamicValue;

import com.bytedance.ies.xbridge.XBridgePlatformType;
import com.ss.android.lark.sdk.HttpHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestMethodTest {
    private static final String URL = "https://api.example.test/profile";

    /**
     * Runs one bridge call and turns its outcome into a value. Success, or a failure that carries
     * a result, gives the RequestResult; a plain failure gives the string "code:msg". Every call
     * sends the same JSON Content-Type header and the query parameter v=2. The CompletableFuture
     * lets the helper wait whether the callback fires on this thread or another.
     */
    private static Object send(String method, String url, Object body) throws Exception {
        CompletableFuture<Object> answer = new CompletableFuture<>();
        new NetworkRequestMethod().handleRequest(
                new RequestParams(url, method, Collections.singletonMap("Content-Type", "application/json"),
                        Collections.singletonMap("v", "2"), body),
                new BridgeMethod.Callback() {
                    @Override
                    public void onSuccess(RequestResult result) {
                        answer.complete(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        answer.complete(code + ":" + msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, RequestResult result) {
                        answer.complete(result);
                    }
                }, XBridgePlatformType.WEB);
        // Waits at most five seconds, so a callback that never fires fails the test with a timeout
        // instead of hanging it.
        return answer.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void postThenGetGoThroughTheSdkChannel() throws Exception {
        // Resets the host so that the recorded request at index 0 below is this test's POST.
        HttpHost.reset();
        RequestResult posted = (RequestResult) send("POST", URL, new DynamicValue(Collections.singletonMap("name", "Ann")));
        assertEquals(201, posted.getStatusCode());
        // The params map is appended to the URL as a query string, giving URL?v=2, even on a POST
        // that has a body.
        assertEquals(URL + "?v=2", HttpHost.requests.get(0).url);

        // The method is given in lower case here, so method names are expected to match regardless
        // of case.
        RequestResult read = (RequestResult) send("get", URL, null);
        assertEquals(200, read.getStatusCode());
        // The GET reads back the name that the POST above stored.
        assertEquals("Ann", read.getBody().get("name"));
        // The request id appears twice, as the x-tt-logid response header and copied into the body
        // under _Header_RequestID, and the two must agree.
        assertEquals(read.getHeaders().get("x-tt-logid"), read.getBody().get("_Header_RequestID"));
        assertTrue(((String) read.getBody().get("_Header_RequestID")).startsWith("log-"));
    }

    @Test
    public void emptyUrlAndUnknownMethodFailWithCodeZero() throws Exception {
        // Both rejections reach the two-argument onFailure with code 0 and a message.
        assertEquals("0:url is empty", send("GET", "", null));
        // TRACE is not among the accepted methods, unlike POST and GET.
        assertEquals("0:method is not supported", send("TRACE", URL, null));
    }
}
