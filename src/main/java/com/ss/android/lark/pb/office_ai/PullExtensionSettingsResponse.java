/*
 * Which MyAI extensions are switched on.
 */
package com.ss.android.lark.pb.office_ai;

public class PullExtensionSettingsResponse {
    public final java.util.List<String> enabled_extension_ids;

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show here; the
     * no-argument form leaves it null.
     */
    public PullExtensionSettingsResponse(java.util.List<String> enabled_extension_ids) {
        this.enabled_extension_ids = enabled_extension_ids;
    }

    public PullExtensionSettingsResponse() {
        this(null);
    }
}
