/*
 * The session of one signed-in user (or the empty session when nobody is signed in).
 */
package com.ss.android.lark.passportc.entity

data class UserSession(val userId: String, val sessionKey: String)
