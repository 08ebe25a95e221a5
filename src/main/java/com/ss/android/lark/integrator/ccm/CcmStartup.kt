/*
 * The docs and workplace start-up: Koin bindings, the Lynx date-time module, the H5 service, the
 * Dagger modules ComponentLoader serves (docs, feed, passport, permission checks), and the
 * work-item pre-request scenes and strategy.
 */
package com.ss.android.lark.integrator.ccm

import android.app.Application
import app.docs.config.DocsAppModule
import app.docs.config.UserDomainModule
import app.document.list.DocListModule
import app.prerequest.PreRequestManager
import app.prerequest.workitem.WorkItemDetailPreRequest
import app.registry.DateTimeFormatModuleRegistrar
import app.webview.WebPageActivity
import com.ss.android.lark.audit.userscope.auth.AuthorizationModule
import com.ss.android.lark.feed.app.refactor.controller.FeedControllerModule
import com.ss.android.lark.integrator.ccm.dependency.di.CcmKoinModule
import passport.inject.PassportModule
import loader.ComponentLoader

object CcmStartup {
    @JvmStatic
    fun start(app: Application) {
        CcmKoinModule.start()
        DateTimeFormatModuleRegistrar.registerDateTimeFormatModule()
        WebPageActivity.start(app)
        ComponentLoader.addModule(UserDomainModule)
        ComponentLoader.addModule(DocListModule)
        ComponentLoader.addModule(DocsAppModule)
        ComponentLoader.addModule(FeedControllerModule)
        ComponentLoader.addModule(PassportModule)
        ComponentLoader.addModule(AuthorizationModule)
        PreRequestManager.setScenes(mutableListOf(WorkItemDetailPreRequest()))
        PreRequestManager.refreshStrategy("")
    }
}
