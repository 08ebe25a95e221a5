/*
 * Declares the operations docs code uses to recognise, build and normalise URLs and to read or set
 * the hosts and domains they depend on. Implementations are loaded from a user container, and
 * DocsUrlConfigProxy forwards every call to the current user's instance.
 */
package app.docs.config

import com.bytedance.ee.bear.domain.BearUrl
import docsdomain.UserKvStore

/**
 * URL and domain configuration for docs.
 */
interface DocsUrlConfig {
    /**
     * Nearly every method takes nullable strings, so each implementation decides how a null URL,
     * type or token is handled.
     */
    fun isDocsUrl(url: String?): Boolean

    fun buildQueryUrl(type: String?, token: String?, queries: Map<String, String>?): String

    fun buildPageUrl(url: String?, type: String?, token: String?, queries: Map<String, String>?): String

    /**
     * The setters here (setProductHost, setDomains, setApiHost, setPrivateKa, setFrontierDomains)
     * return nothing, so callers cannot tell whether a value was accepted.
     */
    fun setProductHost(productHost: String?)

    fun normalizeUrl(url: String?): String

    fun isWhitelistedUrl(url: String?): Boolean

    fun buildOpenUrl(type: String?, token: String?, from: String?, openType: String?): String

    fun resolvePath(path: String?): String

    fun getPairUrls(pair: UserKvStore): Array<String>

    fun getPairDomain(pair: UserKvStore): String

    fun buildTypeUrl(type: String?, token: String?): String

    fun getDocsDomain(): String

    fun isProductUrl(url: String?): Boolean

    fun setDomains(productDomain: String?, docsApiDomain: String?)

    fun getApiDomain(): String

    fun getPairDomains(pair: UserKvStore): Array<String>

    /**
     * Returns a UserKvStore, the same type that getPairUrl, getPairUrls, getPairDomain and
     * getPairDomains take, so its result can be passed straight back into them.
     */
    fun parseUrlPair(url: String?): UserKvStore

    fun isSameDomain(url: String?, otherUrl: String?): Boolean

    fun getDriveDomain(): String

    fun matchesUrlType(url: String?, type: String?): Boolean

    fun isValidUrl(url: String?): Boolean

    fun getMainHost(): String

    fun buildDomainUrl(domain: String?, type: String?, token: String?, query: Map<String, String>?): String

    fun toBearUrl(url: String?): BearUrl

    /**
     * Returns nothing; any state that the setters above change is up to the implementation.
     */
    fun clearConfig()

    fun getAllDomains(): Array<String>

    fun getMainDomain(): String

    fun extractHost(url: String?): String

    fun setApiHost(apiHost: String?)

    fun getFrontierHost(): String

    fun buildFromUrl(type: String?, token: String?, from: String?): String

    fun getCanonicalUrl(url: String?): String

    fun isRedirectUrl(url: String?, otherUrl: String?): Boolean

    fun getPairUrl(pair: UserKvStore): String

    fun setPrivateKa(privateKaPKG: Boolean)

    fun setFrontierDomains(domains: List<String>?)

    fun buildSharedUrl(type: String?, token: String?): String

    fun getBaseUrl(): String

    fun buildEditUrl(type: String?, token: String?): String
}
