/*
 * Where a user's older values live: the user's SharedPreferences, or the isolated per-user store.
 */
package com.ss.android.lark.passport.base.core.storage

enum class UserMigrationSource {
    USER_SP,
    ISOLATE_USER
}
