/*
 * A page of the user's MyAI scenes, by id.
 */
package com.ss.android.lark.pb.office_ai;

public class ListUserScenesResponse {
    public final java.util.List<Long> scene_ids;
    public final Boolean has_more;

    public ListUserScenesResponse(java.util.List<Long> scene_ids, Boolean has_more) {
        this.scene_ids = scene_ids;
        this.has_more = has_more;
    }

    public ListUserScenesResponse() {
        this(null, null);
    }
}
