/*
 * Picks the layouts the meeting screen inflates.
 */
package com.ss.android.vc.common.utils;

import com.ss.android.lark.resources.R;

public final class LayoutConfig {
    private LayoutConfig() {
    }

    public static int immersedLayoutId() {
        return R.layout.vc_inmeeting_immersed_view;
    }
}
