/*
 * Stand-in for the backend's two-element identity check: the request built by the caller is
 * checked against the identities the SDK stand-in holds; success answers true, a mismatch an
 * error.
 */
package com.ss.android.vc.net.call;

import com.ss.android.vc.sdk.VcSdk;

import callback.ErrorInfo;
import callback.ResultCallback;

public class VerifyTwoElementTask {
    public interface RequestBuilder {
        Object build(Request request);
    }

    public static class Request {
        String etk;
        String iat;
        int verifyType;
        int appId;
        String source;

        public Request etk(String etk) { this.etk = etk; return this; }
        public Request iat(String iat) { this.iat = iat; return this; }
        public Request verifyType(int type) { this.verifyType = type; return this; }
        public Request appId(int appId) { this.appId = appId; return this; }
        public Request source(String source) { this.source = source; return this; }
    }

    private final Request request = new Request();

    public VerifyTwoElementTask(RequestBuilder builder) {
        builder.build(request);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(ResultCallback callback) {
        if (VcSdk.get().verifyIdentity(request.etk, request.iat)) callback.onSuccess(Boolean.TRUE);
        else callback.onError(new ErrorInfo(403, "verification failed"));
    }
}
