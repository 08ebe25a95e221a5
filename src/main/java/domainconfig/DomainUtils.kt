/*
 * Domain helpers: a tenant's docs domain is its tenant code under the "docs" domain the backend
 * sent ("t1.example.com"); with either missing it is the docs domain itself.
 */
package domainconfig

object DomainUtils {
    @JvmStatic
    fun tenantDocDomain(tenantCode: String?): String {
        val docs = DnsDomainProvider.instance().getDomain("docs") ?: return ""
        return if (tenantCode.isNullOrEmpty()) docs else "$tenantCode.$docs"
    }
}
