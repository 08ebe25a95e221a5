/*
 * The docs view of the signed-in tenant: its domains, whether it is a private deployment, and the
 * app keys.
 */
package com.bytedance.ee.bear.contract.config

data class TenantInfo(
    val docsDomain: String,
    val tenantName: String,
    val isPrivateDeployment: Boolean,
    val interfaceDomain: InterfaceDomain,
    val frontierDomain: String?,
    val frontierDomains: List<String>?,
    val eventDomain: String?,
    val feJsResDomain: String?,
    val appId: String,
    val fileAppKey: String?
)
