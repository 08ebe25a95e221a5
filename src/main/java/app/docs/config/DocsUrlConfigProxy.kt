/*
 * Gives callers one DocsUrlConfig that spans user switches. The constructor default loads the
 * implementation from the current user's container through ComponentLoader and keeps it in an
 * InstanceHolder, falling back to the empty session when no user is signed in. As a
 * UserScopedRepository it gets preparing callbacks on user changes, which load a new
 * implementation and put it into the holder. Every interface call is forwarded to delegate.
 */
package app.docs.config

import com.bytedance.ee.bear.domain.BearUrl
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.SessionDefaults
import com.ss.android.lark.passportc.convention.InstanceHolder
import com.ss.android.lark.passportc.convention.repository.UserScopedRepository
import com.ss.android.lark.passportc.internal.PassportAccessor
import docsdomain.UserKvStore
import loader.ComponentLoader
import passportuser.PassportUser

/**
 * Delegates to the [DocsUrlConfig] of the current user and swaps it when the user changes.
 */
class DocsUrlConfigProxy(
    passport: Passport,
    private val accessor: PassportAccessor,
    private val proxy: InstanceHolder<DocsUrlConfig> = InstanceHolder(
        ComponentLoader.load(
            accessor.userContainer(passport.currentUserSession() ?: SessionDefaults.emptySession()),
            DocsUrlConfig::class.java
        ),
        DocsUrlConfig::class.java
    )
) : UserScopedRepository(passport), DocsUrlConfig {

    /**
     * Read from the holder on every call, so after preparing puts in a new user's implementation
     * every forwarding method below reaches it.
     */
    private val delegate: DocsUrlConfig
        get() = proxy.getInstance()

    /**
     * Runs on a user change; prevUser is ignored and the implementation is rebuilt from
     * currentUser's session. A null currentUser, or one without a session, loads from the empty
     * session's container, the same fallback the constructor default uses.
     */
    override fun preparing(prevUser: PassportUser?, currentUser: PassportUser?) {
        val session = currentUser?.userSession() ?: SessionDefaults.emptySession()
        // ComponentLoader.load resolves the DocsUrlConfig bound in that user's container, and the
        // result replaces the holder's current instance.
        proxy.setInstance(
            ComponentLoader.load(
                accessor.userContainer(session),
                DocsUrlConfig::class.java
            )
        )
    }

    /**
     * Each override passes its arguments through unchanged, nulls included, and returns the
     * delegate's result as it is; the proxy adds no checks or caching.
     */
    override fun isDocsUrl(url: String?): Boolean = delegate.isDocsUrl(url)

    override fun buildQueryUrl(type: String?, token: String?, queries: Map<String, String>?): String =
        delegate.buildQueryUrl(type, token, queries)

    override fun buildPageUrl(url: String?, type: String?, token: String?, queries: Map<String, String>?): String =
        delegate.buildPageUrl(url, type, token, queries)

    override fun setProductHost(productHost: String?) = delegate.setProductHost(productHost)

    override fun normalizeUrl(url: String?): String = delegate.normalizeUrl(url)

    override fun isWhitelistedUrl(url: String?): Boolean = delegate.isWhitelistedUrl(url)

    override fun buildOpenUrl(type: String?, token: String?, from: String?, openType: String?): String =
        delegate.buildOpenUrl(type, token, from, openType)

    override fun resolvePath(path: String?): String = delegate.resolvePath(path)

    override fun getPairUrls(pair: UserKvStore): Array<String> = delegate.getPairUrls(pair)

    override fun getPairDomain(pair: UserKvStore): String = delegate.getPairDomain(pair)

    override fun buildTypeUrl(type: String?, token: String?): String = delegate.buildTypeUrl(type, token)

    override fun getDocsDomain(): String = delegate.getDocsDomain()

    override fun isProductUrl(url: String?): Boolean = delegate.isProductUrl(url)

    override fun setDomains(productDomain: String?, docsApiDomain: String?) =
        delegate.setDomains(productDomain, docsApiDomain)

    override fun getApiDomain(): String = delegate.getApiDomain()

    override fun getPairDomains(pair: UserKvStore): Array<String> = delegate.getPairDomains(pair)

    /**
     * The returned UserKvStore is meant for the pair methods below, which go to the same delegate.
     */
    override fun parseUrlPair(url: String?): UserKvStore = delegate.parseUrlPair(url)

    override fun isSameDomain(url: String?, otherUrl: String?): Boolean =
        delegate.isSameDomain(url, otherUrl)

    override fun getDriveDomain(): String = delegate.getDriveDomain()

    override fun matchesUrlType(url: String?, type: String?): Boolean =
        delegate.matchesUrlType(url, type)

    override fun isValidUrl(url: String?): Boolean = delegate.isValidUrl(url)

    override fun getMainHost(): String = delegate.getMainHost()

    override fun buildDomainUrl(domain: String?, type: String?, token: String?, query: Map<String, String>?): String =
        delegate.buildDomainUrl(domain, type, token, query)

    override fun toBearUrl(url: String?): BearUrl = delegate.toBearUrl(url)

    /**
     * Only the delegate is cleared; the proxy keeps no configuration of its own.
     */
    override fun clearConfig() = delegate.clearConfig()

    override fun getAllDomains(): Array<String> = delegate.getAllDomains()

    override fun getMainDomain(): String = delegate.getMainDomain()

    override fun extractHost(url: String?): String = delegate.extractHost(url)

    override fun setApiHost(apiHost: String?) = delegate.setApiHost(apiHost)

    override fun getFrontierHost(): String = delegate.getFrontierHost()

    override fun buildFromUrl(type: String?, token: String?, from: String?): String =
        delegate.buildFromUrl(type, token, from)

    override fun getCanonicalUrl(url: String?): String = delegate.getCanonicalUrl(url)

    override fun isRedirectUrl(url: String?, otherUrl: String?): Boolean =
        delegate.isRedirectUrl(url, otherUrl)

    override fun getPairUrl(pair: UserKvStore): String = delegate.getPairUrl(pair)

    override fun setPrivateKa(privateKaPKG: Boolean) = delegate.setPrivateKa(privateKaPKG)

    override fun setFrontierDomains(domains: List<String>?) = delegate.setFrontierDomains(domains)

    override fun buildSharedUrl(type: String?, token: String?): String =
        delegate.buildSharedUrl(type, token)

    override fun getBaseUrl(): String = delegate.getBaseUrl()

    override fun buildEditUrl(type: String?, token: String?): String =
        delegate.buildEditUrl(type, token)
}
