/*
 * Opens the global and the per-user files of the legacy passport storage.
 */
package com.ss.android.lark.passport.base.core.legacy.storage.util

import com.ss.android.lark.passport.base.core.legacy.storage.LegacyPassportStorage

fun LegacyPassportStorage.globalStorage(): LegacyPassportStorage.Storage = open("passport_legacy_global")

fun LegacyPassportStorage.userStorage(name: String): LegacyPassportStorage.Storage = open("passport_legacy_$name")
