/*
 * Entry point to the app's key-value storage: opens named storages, builds migrating repos that
 * pair a store with an older native repo, and hands out each business's global or per-user store.
 */
package com.ss.android.lark.storage

import android.content.Context
import com.ss.android.lark.storage.kv.repo.KvRepo
import com.ss.android.lark.storage.kv.repo.KvStore
import com.ss.android.lark.storage.kv.repo.MigrationKvRepo
import com.ss.android.lark.storage.kv.storage.KvStorage
import com.ss.android.lark.util.share_preference.UserSP
import com.ss.android.lark.utils.LarkContext
import com.suite.lark.component.protocol.Biz

class LarkKVStorage {
    companion object {
        @JvmStatic
        fun createStorage(context: Context, name: String): KvStorage =
            KvStorage(context.applicationContext ?: context, name)

        @JvmStatic
        fun createKvRepo(storage: KvStorage, storeName: String, mode: String, nativeRepo: KvRepo?): KvRepo =
            MigrationKvRepo(storage.openStore(storeName, mode), nativeRepo)

        /** The business's store, shared by all users or kept apart per current user. */
        @JvmStatic
        fun getKVRepo(biz: Biz, distinguishUserID: Boolean): KvStore {
            val storage = createStorage(LarkContext.getApplication(), "biz_${biz.name}")
            return storage.openStore(if (distinguishUserID) "user_${UserSP.getCurrentUserId()}" else "global", "default")
        }
    }
}
