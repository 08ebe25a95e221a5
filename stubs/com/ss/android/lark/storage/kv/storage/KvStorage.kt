/*
 * Stands in for the native encrypted key-value engine: each store of a named storage is a
 * SharedPreferences file named "<storage>.<store>" (not encrypted).
 */
package com.ss.android.lark.storage.kv.storage

import android.content.Context
import com.ss.android.lark.storage.kv.repo.KVRepoConfig
import com.ss.android.lark.storage.kv.repo.KvStore

class KvStorage(private val context: Context, val name: String) {

    /** mode is "encrypted", "default" or a KVRepoConfig.Mode name; MULTI_PROCESS opens the file multi-process. */
    fun openStore(storeName: String, mode: String): KvStore {
        @Suppress("DEPRECATION")
        val flags = if (mode == KVRepoConfig.Mode.MULTI_PROCESS.name) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE
        return KvStore(context.getSharedPreferences("$name.$storeName", flags))
    }
}
