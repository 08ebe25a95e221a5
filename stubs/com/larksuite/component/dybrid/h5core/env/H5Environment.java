/*
 * Stands in for the web engine's H5 environment: keeps the app context and start-up config, and
 * adds the user agent suffix to each page's parameters.
 */
package com.larksuite.component.dybrid.h5core.env;

import android.content.Context;
import android.os.Bundle;

import api.H5InitConfig;

public final class H5Environment {
    private static Context context;
    private static H5InitConfig config;

    private H5Environment() {
    }

    public static void init(Context context, H5InitConfig config) {
        H5Environment.context = context.getApplicationContext();
        H5Environment.config = config;
    }

    public static Context getContext() {
        return context;
    }

    public static void prepareParams(Bundle params) {
        if (config != null && config.getUserAgentSuffix() != null && !params.containsKey("uaSuffix")) {
            params.putString("uaSuffix", config.getUserAgentSuffix());
        }
    }
}
