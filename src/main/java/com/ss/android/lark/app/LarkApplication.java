/*
 * The app's Application: at start-up it makes the running application reachable through
 * LarkContext and reads the service registry.
 */
package com.ss.android.lark.app;

import android.app.Application;

import com.bytedance.i18n.claymore.ClaymoreServiceLoader;
import com.ss.android.lark.utils.LarkContext;

import helios.monitor.HeliosInitializer;
import helios.monitor.MeetingManager;
import safemode.crash.SafeModeRuntimeFacade;

public class LarkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LarkContext.setApplication(this);
        ClaymoreServiceLoader.init();
        SafeModeRuntimeFacade.INSTANCE.start();
        SafeModeRuntimeFacade.INSTANCE.registerDefaultActions(this);
        registerActivityLifecycleCallbacks(MeetingManager.INSTANCE);
        HeliosInitializer.INSTANCE.start(false);
    }
}
