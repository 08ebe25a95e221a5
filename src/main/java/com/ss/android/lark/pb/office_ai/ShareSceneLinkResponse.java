/*
 * The share link of a scene.
 */
package com.ss.android.lark.pb.office_ai;

public class ShareSceneLinkResponse {
    public final String link;

    public ShareSceneLinkResponse(String link) {
        this.link = link;
    }

    public ShareSceneLinkResponse() {
        this(null);
    }
}
