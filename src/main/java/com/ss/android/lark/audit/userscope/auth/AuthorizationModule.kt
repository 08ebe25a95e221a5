/*
 * Dagger module of the permission check service: the app-wide AuthorizationManager, started with the
 * audit dependency so that its checks answer from the permission data it pulls.
 */
package com.ss.android.lark.audit.userscope.auth

import android.content.Context
import com.ss.android.lark.audit.AuditBackend
import com.ss.android.lark.audit.AuditDependency
import com.ss.android.lark.log.Log
import com.ss.android.lark.pb.authorization.AllPermissionData
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AuthorizationModule {
    @Provides
    @Singleton
    fun provideAuditDependency(): AuditDependency = AuditBackend

    @Provides
    @Singleton
    fun provideAuthorizationManager(context: Context, manager: AuthorizationManagerImpl, dependency: AuditDependency): AuthorizationManager =
        manager.apply {
            init(context, dependency, object : AuthDataCallback {
                override fun onDataUpdated(data: AllPermissionData?) = Log.i("AuditPerm_Module", "permission data updated")
                override fun onPullFailed(errorCode: String, msg: String) = Log.i("AuditPerm_Module", "permission pull failed: $errorCode $msg")
            })
        }
}
