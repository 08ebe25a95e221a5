/*
 * Display resources of chat rows; isMaskHidden says whether rows show no press mask.
 */
package com.ss.android.lark.chat.utils;

public final class ResourceUtils {
    private static final ResourceUtils INSTANCE = new ResourceUtils();
    private volatile boolean maskHidden;

    public static ResourceUtils getInstance() {
        return INSTANCE;
    }

    public boolean isMaskHidden() {
        return maskHidden;
    }

    public void setMaskHidden(boolean hidden) {
        maskHidden = hidden;
    }
}
