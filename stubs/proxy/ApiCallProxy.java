/*
 * Offered each instrumented API call before it runs. No call is intercepted in this build, so
 * every call is reported as not handled and the caller makes it itself.
 */
package proxy;

public class ApiCallProxy {
    public ProxyResult proxyCall(int apiId, String owner, String name, Object receiver, Object[] args,
            String returnType, ProxyCallInfo info) {
        return new ProxyResult(false, null);
    }
}
