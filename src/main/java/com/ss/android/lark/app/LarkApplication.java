/*
 * The app's Application: at start-up it makes the running application reachable through
 * LarkContext, reads the service registry, starts the parts that run from start-up and then
 * switches to the user signed in on this device.
 */
package com.ss.android.lark.app;

import android.app.Application;

import com.bytedance.i18n.claymore.ClaymoreServiceLoader;
import com.bytedance.ies.bullet.core.BulletCoreManager;
import com.bytedance.ies.bullet.service.popup.PopupConfigImpl;
import com.bytedance.ies.bullet.service.popup.PopupServiceImpl;
import com.bytedance.ies.bullet.service.schema.param.helper.BundleParamHelperKt;
import com.bytedance.ies.bullet.service.schema.param.helper.MapParamHelperKtKt;
import com.bytedance.ies.bullet.service.schema.param.helper.UriParamHelperKtKt;
import com.larksuite.framework.callback.Entity.ErrorResult;
import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.appsetting.api.SettingManager;
import com.ss.android.lark.integrator.ccm.CcmStartup;
import com.ss.android.lark.larkconfig.export.plugin.IAppSettingPlugin;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.passport.signinsdk_api.contants.ExternalSwitchReason;
import com.ss.android.lark.passport_api.IPassportApi;
import com.ss.android.lark.passportc.api.Passport;
import com.ss.android.lark.utils.ApiUtils;
import com.ss.android.lark.utils.LarkContext;
import com.ss.android.vc.usercomponent.UserComponents;

import app.synevex.MeetingPushHandlers;
import app.usersetting.UserSettingFacade;
import helios.monitor.HeliosInitializer;
import helios.monitor.MeetingManager;
import mail.MailStartup;
import media.control.MediaResourceUtil;
import mmcommon.ContextHolder;
import playerconfig.PlayerMdlConfigurator;
import popupapi.PopupService;
import safemode.crash.SafeModeRuntimeFacade;
import userswitch.AccountChangeEvent;

public class LarkApplication extends Application {
    @Override
    public void onCreate() {
        // super.onCreate runs first. LarkContext is then given the application before any other
        // step, so later steps that reach the application through LarkContext find it set.
        super.onCreate();
        LarkContext.setApplication(this);
        // The service registry is read before any other call on ClaymoreServiceLoader in this
        // method, such as registering the popup service below.
        ClaymoreServiceLoader.init();
        CcmStartup.start(this);
        // These three calls register the Uri, Bundle and Map param handlers. They run before
        // Bullet is initialised at 886.
        UriParamHelperKtKt.registerUriHandlers();
        BundleParamHelperKt.registerBundleHandlers();
        MapParamHelperKtKt.registerMapHandlers();
        // One popup service instance is built with a default config. It is both registered under
        // PopupService and handed to Bullet, so both share the same object.
        PopupService popupService = new PopupServiceImpl(new PopupConfigImpl.Builder().build());
        ClaymoreServiceLoader.register(PopupService.class, popupService);
        BulletCoreManager.init(this, popupService);
        // Called only for its side effect of creating the user-setting singleton early. The
        // returned instance is not kept.
        UserSettingFacade.getInstance();
        SafeModeRuntimeFacade.INSTANCE.start();
        // Safe mode is started before its default actions are registered with this application.
        SafeModeRuntimeFacade.INSTANCE.registerDefaultActions(this);
        IAppSettingPlugin.deliver(SettingManager.getInstance());
        // Both lifecycle listeners are registered in onCreate, so they are told about every
        // activity the app creates from then on.
        registerActivityLifecycleCallbacks(MeetingManager.INSTANCE);
        registerActivityLifecycleCallbacks(ContextHolder.INSTANCE);
        HeliosInitializer.INSTANCE.start(false);
        MeetingPushHandlers.register();
        UserComponents.register();
        MediaResourceUtil.INSTANCE.registerTipProvider();
        PlayerMdlConfigurator.applyMdlConfig();
        MailStartup.init();
        // Runs last, after every other start-up step, so the switch happens with the registry,
        // handlers and components already registered.
        switchToDeviceUser();
    }

    /** Makes the user signed in on this device current through sign-in's switch, which the user-scoped parts follow. */
    private void switchToDeviceUser() {
        // If no user is signed in on this device, there is nothing to switch to and start-up ends
        // here.
        String userId = Passport.getInstance().getDeviceUserId();
        if (userId == null) {
            return;
        }
        // The switch goes through the sign-in API with reason Notify. Its outcome arrives only
        // through the callback below.
        ApiUtils.getApi(IPassportApi.class).switchUser(this, userId, ExternalSwitchReason.Notify,
                new IGetDataCallback<AccountChangeEvent>() {
                    @Override
                    public void onError(ErrorResult err) {
                        // A failed switch is only logged. Nothing here retries it.
                        Log.e("LarkApplication", "switch to the device user failed", err);
                    }

                    @Override
                    public void onSuccess(AccountChangeEvent event) {
                    }
                });
    }
}
