/*
 * The "vc_media_resource_mutex" setting: per scene, the media types it takes and its priority.
 * JSON: {"configs":[{"scene":"VC_MEETING","media":["Camera"],"priority":"High"}]}.
 */
package com.ss.android.vc.common.media;

import com.ss.android.lark.media.MediaMutex;
import com.ss.android.lark.media.MediaType;
import com.ss.android.lark.media.Priority;
import com.ss.android.lark.media.Scene;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MediaResourceConfig {
    private final List<MediaMutex.SceneMediaConfig> configList;

    public MediaResourceConfig(List<MediaMutex.SceneMediaConfig> configList) {
        this.configList = configList;
    }

    public List<MediaMutex.SceneMediaConfig> getConfigList() { return configList; }

    /** Null for empty or malformed JSON; entries with an unknown scene get a null scene. */
    public static MediaResourceConfig parseJson(String json) {
        if (json == null || json.isEmpty()) return null;
        try {
            JSONArray array = new JSONObject(json).optJSONArray("configs");
            List<MediaMutex.SceneMediaConfig> list = new ArrayList<>();
            // A missing or non-array "configs" leaves array null, which gives a config with an
            // empty list rather than a null result.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Scene scene = null;
                // Only the scene is lenient: an unknown or missing scene name leaves scene null
                // and still keeps the entry.
                try { scene = Scene.valueOf(o.optString("scene")); } catch (IllegalArgumentException ignored) { }
                List<MediaType> types = new ArrayList<>();
                JSONArray media = o.optJSONArray("media");
                // Unlike the scene, an unknown media name throws IllegalArgumentException, and the
                // outer catch then turns the whole JSON into a null result.
                for (int j = 0; media != null && j < media.length(); j++) types.add(MediaType.valueOf(media.getString(j)));
                // An absent priority key gives null, but a key that is present must name a known
                // Priority or parsing fails.
                Priority priority = o.has("priority") ? Priority.valueOf(o.getString("priority")) : null;
                list.add(new MediaMutex.SceneMediaConfig(scene, types, priority));
            }
            return new MediaResourceConfig(list);
        } catch (Exception e) {
            // Any failure drops every entry, including invalid JSON or a configs element that is
            // not an object.
            return null;
        }
    }
}
