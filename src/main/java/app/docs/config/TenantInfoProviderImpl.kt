/*
 * Builds the docs TenantInfo for the signed-in user from passport user data, DNS-configured
 * domains, app config and the frontier app-key setting. getTenantInfo uses double-checked locking
 * on a volatile field, so the build runs once even with concurrent callers. Later calls return the
 * cached value without reading any source again.
 */
package app.docs.config

import core.AppLog
import appconfig.AppConfig
import com.bytedance.ee.bear.contract.config.InterfaceDomain
import com.bytedance.ee.bear.contract.config.TenantInfo
import com.ss.android.lark.appsetting.api.SettingManager
import com.ss.android.lark.integrator.ccm.dependency.FrontierAppKeyConfig
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.PassportUserService
import domainconfig.DnsDomainProvider
import domainconfig.DomainUtils

/**
 * 根据当前用户与下发的域名配置构建文档相关的租户信息，并缓存结果
 */
class TenantInfoProviderImpl(
    private val passportUserService: PassportUserService
) : TenantInfoProvider {

    /**
     * Volatile so that a thread seeing it non-null outside the lock also sees the fully built
     * object.
     */
    @Volatile
    private var cachedTenantInfo: TenantInfo? = null

    override fun getTenantInfo(): TenantInfo {
        if (cachedTenantInfo == null) {
            synchronized(this) {
                if (cachedTenantInfo == null) {
                    val userInfo: User = passportUserService.getUser()
                    val tenantDocDomain = DomainUtils.tenantDocDomain(userInfo.tenantCode)
                    // Any brand other than exactly "feishu", null included, counts as a private
                    // deployment.
                    val isPrivateDeployment = "feishu" != userInfo.tenantBrand

                    // A missing API or drive domain becomes an empty string rather than null.
                    val interfaceDomainEntity = InterfaceDomain(
                        DnsDomainProvider.instance().getDomain("docs_api") ?: "",
                        DnsDomainProvider.instance().getDomain("docs_drive") ?: ""
                    )

                    // The first docs_frontier entry, when that list is non-empty, overrides the
                    // docs_long domain; otherwise docs_long is used and may be null.
                    var frontierDomain = DnsDomainProvider.instance().getDomain("docs_long")
                    val frontierDomainList = DnsDomainProvider.instance().getDomains("docs_frontier")
                    if (frontierDomainList?.isNotEmpty() == true) {
                        frontierDomain = frontierDomainList[0]
                    }

                    val eventDomain = DnsDomainProvider.instance().getDomain("mina")
                    val feJsResDomain = DnsDomainProvider.instance().getDomain("docs_fe_resource_hotfix")
                    val appId = AppConfig.instance().appId
                    val frontierAppKeyConfig = SettingManager.getInstance()
                        .get(FrontierAppKeyConfig::class.java)
                    // Null when the setting is absent, in which case TenantInfo gets a null file
                    // app key.
                    val fileAppKey = frontierAppKeyConfig?.mDocAppKey

                    cachedTenantInfo = TenantInfo(
                        tenantDocDomain,
                        "",
                        isPrivateDeployment,
                        interfaceDomainEntity,
                        frontierDomain,
                        frontierDomainList,
                        eventDomain,
                        feJsResDomain,
                        appId,
                        fileAppKey
                    )
                    AppLog.info(
                        "UserDocDomainConfigImpl",
                        "getDocDomainConfig userSession=${passportUserService.session} this@${this.hashCode()} " +
                            "getDocDomainConfig: $cachedTenantInfo"
                    )
                }
            }
        }
        // Non-null here because the locked branch always assigns before it exits.
        return cachedTenantInfo!!
    }

    companion object
}
