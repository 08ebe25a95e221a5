/*
 * Stands in for the sign-in SDK's passport: holds the signed-in user id in memory.
 */
package com.ss.android.lark.passportc.api

class Passport {
    @Volatile
    var userId: String? = null
}
