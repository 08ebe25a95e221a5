/*
 * The answer a bridge network request gives the page: status code, response headers and body.
 */
package bridgemodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutable result filled through setters. Until they are called, statusCode is 0 and headers and
 * body are null, and BridgeMethod's answer passes these values on as they are.
 */
public class RequestResult {
    private int statusCode;
    /**
     * A LinkedHashMap keeps the headers in the order they were put in.
     */
    private LinkedHashMap<String, String> headers;
    private Map<String, Object> body;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public LinkedHashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(LinkedHashMap<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, Object> getBody() {
        return body;
    }

    public void setBody(Map<String, Object> body) {
        this.body = body;
    }
}
