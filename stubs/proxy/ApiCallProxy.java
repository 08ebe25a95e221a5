/*
 * Stands in for the instrumentation host that each instrumented API call is offered to before it
 * runs: keeps every call offered, and intercepts none, so the caller always makes the call itself.
 */
package proxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApiCallProxy {
    /** "owner.name" of each call offered, in order, for runs and tests to read. */
    public static final List<String> OFFERED = Collections.synchronizedList(new ArrayList<>());

    public ProxyResult proxyCall(int apiId, String owner, String name, Object receiver, Object[] args,
            String returnType, ProxyCallInfo info) {
        OFFERED.add(owner + "." + name);
        return new ProxyResult(false, null);
    }
}
