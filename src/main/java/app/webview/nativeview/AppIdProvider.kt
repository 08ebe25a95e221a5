/*
 * Adapts an IAppContext into an AppInfoProvider that returns its appId unchanged, possibly null,
 * to the registry.
 */
package app.webview.nativeview

import appinfo.AppInfoProvider
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext

/**
 * 将 appId 暴露给原生组件注册使用的简单实现
 */
internal class AppIdProvider(
    private val appContext: IAppContext
) : AppInfoProvider {
    override fun getAppId(): String? = appContext.appId
}
