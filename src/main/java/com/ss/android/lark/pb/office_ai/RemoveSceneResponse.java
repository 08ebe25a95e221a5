/*
 * Acknowledges that a scene was removed.
 */
package com.ss.android.lark.pb.office_ai;

public class RemoveSceneResponse {
    public final Long scene_id;

    public RemoveSceneResponse(Long scene_id) {
        this.scene_id = scene_id;
    }

    public RemoveSceneResponse() {
        this(null);
    }
}
