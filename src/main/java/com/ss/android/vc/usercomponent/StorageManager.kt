/*
 * The current user's key-value repos: plain, or with keys merged with the user id by the caller.
 */
package com.ss.android.vc.usercomponent

import com.ss.android.lark.storage.kv.repo.KvStore
import kotlin.jvm.functions.Function2

interface StorageManager {
    fun getRepoWithConverter(merger: Function2<String, String, String>): KvStore

    val userRepo: KvStore
}
