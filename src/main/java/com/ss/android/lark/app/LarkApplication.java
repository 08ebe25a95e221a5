/*
 * The app's Application: at start-up it makes the running application reachable through
 * LarkContext, reads the service registry and starts the parts that run from start-up.
 */
package com.ss.android.lark.app;

import android.app.Application;

import com.bytedance.i18n.claymore.ClaymoreServiceLoader;
import com.bytedance.ies.bullet.core.BulletCoreManager;
import com.bytedance.ies.bullet.service.schema.param.helper.BundleParamHelperKt;
import com.bytedance.ies.bullet.service.schema.param.helper.MapParamHelperKtKt;
import com.bytedance.ies.bullet.service.schema.param.helper.UriParamHelperKtKt;
import com.ss.android.lark.utils.LarkContext;

import helios.monitor.HeliosInitializer;
import helios.monitor.MeetingManager;
import safemode.crash.SafeModeRuntimeFacade;
import app.synevex.MeetingPushHandlers;
import media.control.MediaResourceUtil;

public class LarkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LarkContext.setApplication(this);
        ClaymoreServiceLoader.init();
        com.ss.android.lark.integrator.ccm.CcmStartup.start(this);
        UriParamHelperKtKt.registerUriHandlers();
        BundleParamHelperKt.registerBundleHandlers();
        MapParamHelperKtKt.registerMapHandlers();
        BulletCoreManager.init(this);
        app.usersetting.UserSettingFacade.getInstance();
        SafeModeRuntimeFacade.INSTANCE.start();
        SafeModeRuntimeFacade.INSTANCE.registerDefaultActions(this);
        registerActivityLifecycleCallbacks(MeetingManager.INSTANCE);
        HeliosInitializer.INSTANCE.start(false);
        MeetingPushHandlers.register();
        com.ss.android.vc.usercomponent.UserComponents.register();
        MediaResourceUtil.INSTANCE.registerTipProvider();
        com.ss.android.lark.playerconfig.LarkPlayerSettings.applyOnArrival();
        mail.MailStartup.init();
    }
}
