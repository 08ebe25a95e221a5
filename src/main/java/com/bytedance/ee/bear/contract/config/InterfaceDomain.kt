/*
 * The docs API and drive domains a tenant talks to.
 */
package com.bytedance.ee.bear.contract.config

data class InterfaceDomain(val apiDomain: String, val driveDomain: String)
