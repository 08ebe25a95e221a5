/*
 * The tools now on for a chat mode.
 */
package com.ss.android.lark.pb.office_ai;

public class PutToolsResponse {
    public final java.util.List<String> tool_ids;

    public PutToolsResponse(java.util.List<String> tool_ids) {
        this.tool_ids = tool_ids;
    }

    public PutToolsResponse() {
        this(null);
    }
}
