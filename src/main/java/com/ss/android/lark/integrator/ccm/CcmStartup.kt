/*
 * The docs and workplace start-up: Koin bindings, the Lynx date-time module, the H5 service, the
 * Dagger modules ComponentLoader serves (docs, feed, passport, permission checks, chat), and the
 * work-item pre-request scenes and strategy.
 */
package com.ss.android.lark.integrator.ccm

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.docs.config.DocsAppModule
import app.docs.config.UserDomainModule
import app.document.list.DocListModule
import app.prerequest.PreRequestManager
import app.prerequest.workitem.WorkItemDetailPreRequest
import app.registry.DateTimeFormatModuleRegistrar
import app.webview.WebPageActivity
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.lark.audit.userscope.auth.AuthorizationModule
import com.ss.android.lark.chat.api.service.impl.ChatServiceModule
import com.ss.android.lark.feed.app.refactor.controller.FeedControllerModule
import com.ss.android.lark.integrator.ccm.dependency.di.CcmKoinModule
import com.ss.android.lark.integrator.ccm.dependency.di.ClaymoreAppLogImpl
import fo.AppLogService
import passport.inject.PassportModule
import loader.ComponentLoader

/**
 * Runs the docs and workplace start-up from the application. It binds Koin first, then starts the
 * app log, registers the date-time format module and sets up the web page. It then hands seven
 * Dagger modules to ComponentLoader and ends with the work-item pre-request scene and a strategy
 * refresh. startAppLog connects the app log found through the service loader to the Application's
 * activity lifecycle callbacks.
 */
object CcmStartup {
    @JvmStatic
    fun start(app: Application) {
        // CcmKoinModule.start starts Koin when no global context exists and otherwise loads into
        // the existing one, so this step works whichever side starts Koin first.
        CcmKoinModule.start()
        startAppLog(app)
        DateTimeFormatModuleRegistrar.registerDateTimeFormatModule()
        WebPageActivity.start(app)
        ComponentLoader.addModule(UserDomainModule)
        ComponentLoader.addModule(DocListModule)
        ComponentLoader.addModule(DocsAppModule)
        ComponentLoader.addModule(FeedControllerModule)
        ComponentLoader.addModule(PassportModule)
        ComponentLoader.addModule(AuthorizationModule)
        ComponentLoader.addModule(ChatServiceModule)
        PreRequestManager.setScenes(mutableListOf(WorkItemDetailPreRequest()))
        PreRequestManager.refreshStrategy("")
    }

    /** The app log found through the registry hears the app's start and each activity's resume and pause. */
    private fun startAppLog(app: Application) {
        // loadFirstOrNull gives null when nothing is registered, and as? gives null when the
        // service is not ClaymoreAppLogImpl. Either way start-up goes on with no app log and no
        // lifecycle callbacks.
        val appLog = ClaymoreServiceLoader.loadFirstOrNull(AppLogService::class.java) as? ClaymoreAppLogImpl ?: return
        appLog.onCreate(app)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = appLog.onResume(activity)
            override fun onActivityPaused(activity: Activity) = appLog.onPause(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
