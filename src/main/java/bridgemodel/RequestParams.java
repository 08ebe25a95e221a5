/*
 * A page's network request as the bridge receives it: url, method, headers, query and body.
 */
package bridgemodel;

import java.util.Map;

/**
 * Immutable holder. The constructor keeps the references it is given, so the maps are not copied,
 * and later changes to the caller's maps show through the getters.
 */
public class RequestParams {
    private final String url;
    private final String method;
    /**
     * May be null. BridgeMethod passes null for header or query when the page's value is not a
     * map.
     */
    private final Map<String, Object> header;
    private final Map<String, Object> query;
    /**
     * BridgeMethod wraps the page's body in a DynamicValue, so callers read its kind through that
     * wrapper.
     */
    private final Object body;

    public RequestParams(String url, String method, Map<String, Object> header, Map<String, Object> query, Object body) {
        this.url = url;
        this.method = method;
        this.header = header;
        this.query = query;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, Object> getHeader() {
        return header;
    }

    public Map<String, Object> getQuery() {
        return query;
    }

    public Object getBody() {
        return body;
    }
}
