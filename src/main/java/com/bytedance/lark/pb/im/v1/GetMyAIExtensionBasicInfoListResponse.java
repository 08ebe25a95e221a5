/*
 * A page of MyAI extensions: their ids and whether more follow.
 */
package com.bytedance.lark.pb.im.v1;

public class GetMyAIExtensionBasicInfoListResponse {
    public final java.util.List<String> extension_ids;
    public final Boolean has_more;

    public GetMyAIExtensionBasicInfoListResponse(java.util.List<String> extension_ids, Boolean has_more) {
        this.extension_ids = extension_ids;
        this.has_more = has_more;
    }

    public GetMyAIExtensionBasicInfoListResponse() {
        this(null, null);
    }
}
