/*
 * One user's docs URL config: the docs, API, drive and frontier domains start from the user's
 * TenantInfo and can be overridden; URLs are built as https://<host>/<type>/<token>?<query>.
 */
package app.docs.config

import android.net.Uri
import com.bytedance.ee.bear.domain.BearUrl
import docsdomain.UserKvStore

/**
 * An override set through a setter wins. While an override is null, the matching getter reads the
 * tenant's value instead, and clearConfig returns every domain getter to the tenant values.
 */
class DocsUrlConfigImpl(private val tenantInfoProvider: TenantInfoProvider) : DocsUrlConfig {
    private var productHost: String? = null
    private var mainDomain: String? = null
    private var apiDomain: String? = null
    private var frontierDomains: List<String>? = null
    private var privateKa = false

    /**
     * Read again on each access, so a tenant change shows at once wherever no override is set.
     */
    private val tenant get() = tenantInfoProvider.getTenantInfo()

    private fun host(url: String?): String? = url?.let { Uri.parse(normalizeUrl(it)).host }

    /**
     * Null query values are skipped, so buildFromUrl with a null from adds no from parameter.
     */
    private fun withQuery(base: String, queries: Map<String, String?>?): String {
        val builder = Uri.parse(base).buildUpon()
        queries?.forEach { (k, v) -> if (v != null) builder.appendQueryParameter(k, v) }
        return builder.build().toString()
    }

    /**
     * Matches the exact host against getAllDomains; subdomains give false, and so does a null or
     * hostless url.
     */
    override fun isDocsUrl(url: String?): Boolean = host(url)?.let { it in getAllDomains() } ?: false

    override fun buildQueryUrl(type: String?, token: String?, queries: Map<String, String>?): String =
        withQuery(buildTypeUrl(type, token), queries)

    override fun buildPageUrl(url: String?, type: String?, token: String?, queries: Map<String, String>?): String =
        withQuery(if (url.isNullOrEmpty()) buildTypeUrl(type, token) else normalizeUrl(url), queries)

    override fun setProductHost(productHost: String?) {
        this.productHost = productHost
    }

    override fun normalizeUrl(url: String?): String {
        val trimmed = url?.trim().orEmpty().trimEnd('/')
        return if (trimmed.isEmpty() || trimmed.contains("://")) trimmed else "https://$trimmed"
    }

    override fun isWhitelistedUrl(url: String?): Boolean = isDocsUrl(url) || isProductUrl(url)

    override fun buildOpenUrl(type: String?, token: String?, from: String?, openType: String?): String =
        withQuery(buildTypeUrl(type, token), mapOf("from" to from, "open_type" to openType))

    /**
     * Leading slashes are stripped so that base and path join with one slash: /a/b gives base/a/b.
     */
    override fun resolvePath(path: String?): String = "${getBaseUrl()}/${path.orEmpty().trimStart('/')}"

    /**
     * The pair's own host comes first, then the other known domains without duplicates; each is
     * joined to the pair's path.
     */
    override fun getPairUrls(pair: UserKvStore): Array<String> = getPairDomains(pair).map { "https://$it${pair.path}" }.toTypedArray()

    override fun getPairDomain(pair: UserKvStore): String = pair.host

    override fun buildTypeUrl(type: String?, token: String?): String = "${getBaseUrl()}/$type/$token"

    override fun getDocsDomain(): String = mainDomain ?: tenant.docsDomain

    override fun isProductUrl(url: String?): Boolean = productHost != null && host(url) == productHost

    /**
     * Passing null drops an override, so the getter falls back to the tenant.
     */
    override fun setDomains(productDomain: String?, docsApiDomain: String?) {
        mainDomain = productDomain
        apiDomain = docsApiDomain
    }

    /**
     * setApiHost writes the same field, so whichever of it and setDomains ran last decides the
     * value.
     */
    override fun getApiDomain(): String = apiDomain ?: tenant.interfaceDomain.apiDomain

    override fun getPairDomains(pair: UserKvStore): Array<String> = (listOf(pair.host) + getAllDomains()).distinct().toTypedArray()

    /**
     * A missing host or path becomes an empty string; the query and fragment are dropped.
     */
    override fun parseUrlPair(url: String?): UserKvStore {
        val uri = Uri.parse(normalizeUrl(url))
        return UserKvStore(uri.host.orEmpty(), uri.path.orEmpty())
    }

    /**
     * Two hostless urls do not count as the same domain, because a null host fails the first
     * check.
     */
    override fun isSameDomain(url: String?, otherUrl: String?): Boolean = host(url) != null && host(url) == host(otherUrl)

    override fun getDriveDomain(): String = tenant.interfaceDomain.driveDomain

    /**
     * Compares only the first path segment: host/doc/abc matches type doc.
     */
    override fun matchesUrlType(url: String?, type: String?): Boolean =
        url != null && Uri.parse(normalizeUrl(url)).pathSegments.firstOrNull() == type

    /**
     * The input is not normalized, so a url without a scheme counts as invalid here.
     */
    override fun isValidUrl(url: String?): Boolean {
        val uri = Uri.parse(url.orEmpty())
        return (uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrEmpty()
    }

    /**
     * A product host outranks the docs domain. getBaseUrl builds on this, so every type, open,
     * shared and edit url follows it.
     */
    override fun getMainHost(): String = productHost ?: getDocsDomain()

    override fun buildDomainUrl(domain: String?, type: String?, token: String?, query: Map<String, String>?): String =
        withQuery("https://$domain/$type/$token", query)

    /**
     * Keeps the raw input as the url, with null as empty. The first two path segments become type
     * and token, each null when absent.
     */
    override fun toBearUrl(url: String?): BearUrl {
        val segments = Uri.parse(normalizeUrl(url)).pathSegments
        return BearUrl(url.orEmpty(), segments.getOrNull(0), segments.getOrNull(1))
    }

    override fun clearConfig() {
        productHost = null
        mainDomain = null
        apiDomain = null
        frontierDomains = null
    }

    /**
     * The order is docs, product, API, then drive; empty and repeated domains are removed.
     */
    override fun getAllDomains(): Array<String> =
        listOfNotNull(getDocsDomain(), productHost, getApiDomain(), getDriveDomain()).filter { it.isNotEmpty() }.distinct().toTypedArray()

    override fun getMainDomain(): String = getDocsDomain()

    override fun extractHost(url: String?): String = host(url).orEmpty()

    override fun setApiHost(apiHost: String?) {
        apiDomain = apiHost
    }

    /**
     * An override list wins over the tenant list even when it is empty. An empty or missing list
     * falls back to the tenant's single frontier domain, then to the empty string.
     */
    override fun getFrontierHost(): String = (frontierDomains ?: tenant.frontierDomains)?.firstOrNull() ?: tenant.frontierDomain.orEmpty()

    override fun buildFromUrl(type: String?, token: String?, from: String?): String =
        withQuery(buildTypeUrl(type, token), mapOf("from" to from))

    /**
     * Drops the query and fragment after normalizing.
     */
    override fun getCanonicalUrl(url: String?): String =
        Uri.parse(normalizeUrl(url)).buildUpon().clearQuery().fragment(null).build().toString()

    /**
     * True for two docs urls on different hosts whose paths are equal, as parseUrlPair reads them.
     */
    override fun isRedirectUrl(url: String?, otherUrl: String?): Boolean =
        isDocsUrl(url) && isDocsUrl(otherUrl) && !isSameDomain(url, otherUrl) && parseUrlPair(url).path == parseUrlPair(otherUrl).path

    override fun getPairUrl(pair: UserKvStore): String = "https://${pair.host}${pair.path}"

    override fun setPrivateKa(privateKaPKG: Boolean) {
        privateKa = privateKaPKG
    }

    override fun setFrontierDomains(domains: List<String>?) {
        frontierDomains = domains
    }

    override fun buildSharedUrl(type: String?, token: String?): String = withQuery(buildTypeUrl(type, token), mapOf("from" to "share"))

    override fun getBaseUrl(): String = "https://${getMainHost()}"

    override fun buildEditUrl(type: String?, token: String?): String = withQuery(buildTypeUrl(type, token), mapOf("mode" to "edit"))
}
