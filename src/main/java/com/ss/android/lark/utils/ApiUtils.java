/*
 * Hands out the app's service APIs by interface, through the service registry.
 */
package com.ss.android.lark.utils;

import com.bytedance.i18n.claymore.ClaymoreServiceLoader;

public final class ApiUtils {
    private ApiUtils() {
    }

    public static <T> T getApi(Class<T> api) {
        return ClaymoreServiceLoader.loadFirst(api);
    }
}
