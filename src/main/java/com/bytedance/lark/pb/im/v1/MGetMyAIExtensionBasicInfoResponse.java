/*
 * Basic info of the asked extensions, by id.
 */
package com.bytedance.lark.pb.im.v1;

public class MGetMyAIExtensionBasicInfoResponse {
    public final java.util.List<String> extension_ids;

    public MGetMyAIExtensionBasicInfoResponse(java.util.List<String> extension_ids) {
        this.extension_ids = extension_ids;
    }

    public MGetMyAIExtensionBasicInfoResponse() {
        this(null);
    }
}
