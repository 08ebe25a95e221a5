/*
 * The signed-in docs account.
 */
package com.bytedance.ee.bear.contract

interface AccountService {
    data class Account(val userId: String, val tenantId: String?, val name: String?)
}
