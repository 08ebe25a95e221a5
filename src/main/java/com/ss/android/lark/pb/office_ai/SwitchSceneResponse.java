/*
 * A scene switched on or off.
 */
package com.ss.android.lark.pb.office_ai;

/**
 * Immutable result of a scene switch: the scene id and whether it is now active; the no-argument
 * form leaves both null.
 */
public class SwitchSceneResponse {
    public final Long scene_id;
    public final Boolean is_active;

    public SwitchSceneResponse(Long scene_id, Boolean is_active) {
        this.scene_id = scene_id;
        this.is_active = is_active;
    }

    public SwitchSceneResponse() {
        this(null, null);
    }
}
