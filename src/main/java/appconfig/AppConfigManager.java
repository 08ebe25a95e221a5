/*
 * The app's configured identity, read from the manifest's meta-data.
 */
package appconfig;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ss.android.lark.utils.LarkContext;

public final class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    /** The app id of release builds (meta-data APP_ID), 0 when not set. */
    public int getAppIdExcludeDebug() {
        try {
            Bundle data = LarkContext.getApplication().getPackageManager().getApplicationInfo(
                    LarkContext.getApplication().getPackageName(), PackageManager.GET_META_DATA).metaData;
            return data == null ? 0 : data.getInt("APP_ID", 0);
        } catch (Exception e) {
            return 0;
        }
    }
}
