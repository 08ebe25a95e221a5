/*
 * The passport's older storage: named SharedPreferences files holding each value as JSON of its
 * key's type. One global file and one file per user name.
 */
package com.ss.android.lark.passport.base.core.legacy.storage

import android.content.Context
import com.google.gson.Gson
import com.ss.android.lark.utils.LarkContext
import storagekey.LegacyKey

object LegacyPassportStorage {
    private val gson = Gson()

    class Storage internal constructor(fileName: String) {
        private val sp = LarkContext.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE)

        fun <T> put(key: LegacyKey<T>, value: Any?) {
            sp.edit().putString(key.name, if (value == null) null else gson.toJson(value, key.type)).apply()
        }

        fun <T> get(key: LegacyKey<T>): T? = sp.getString(key.name, null)?.let { gson.fromJson(it, key.type) }

        fun clear() = sp.edit().clear().apply()
    }

    internal fun open(fileName: String) = Storage(fileName)
}
