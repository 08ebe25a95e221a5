/*
 * Contract for obtaining the docs TenantInfo for the current user.
 */
package app.docs.config

import com.bytedance.ee.bear.contract.config.TenantInfo

interface TenantInfoProvider {
    fun getTenantInfo(): TenantInfo
}
