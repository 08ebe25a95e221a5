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
        com.ss.android.lark.larkconfig.export.plugin.IAppSettingPlugin.deliver(com.ss.android.lark.appsetting.api.SettingManager.getInstance());
        registerActivityLifecycleCallbacks(MeetingManager.INSTANCE);
        registerActivityLifecycleCallbacks(mmcommon.ContextHolder.INSTANCE);
        HeliosInitializer.INSTANCE.start(false);
        MeetingPushHandlers.register();
        com.ss.android.vc.usercomponent.UserComponents.register();
        MediaResourceUtil.INSTANCE.registerTipProvider();
        switchToDeviceUser();
        playerconfig.PlayerMdlConfigurator.applyMdlConfig();
        mail.MailStartup.init();
        loader.ComponentLoader.addModule(com.ss.android.lark.chat.api.service.impl.ChatServiceModule.INSTANCE);
    }

    /** Makes the user signed in on this device current through sign-in's switch, which the user-scoped parts follow. */
    private void switchToDeviceUser() {
        String userId = com.ss.android.lark.passportc.api.Passport.getInstance().getDeviceUserId();
        if (userId == null) return;
        com.ss.android.lark.utils.ApiUtils.getApi(com.ss.android.lark.passport_api.IPassportApi.class).switchUser(this, userId,
                com.ss.android.lark.passport.signinsdk_api.contants.ExternalSwitchReason.Notify,
                new com.larksuite.framework.callback.IGetDataCallback<userswitch.AccountChangeEvent>() {
                    @Override public void onError(com.larksuite.framework.callback.Entity.ErrorResult err) { com.ss.android.lark.log.Log.e("LarkApplication", "switch to the device user failed", err); }
                    @Override public void onSuccess(userswitch.AccountChangeEvent event) { }
                });
    }
}
