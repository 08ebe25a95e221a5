/*
 * Gives the current user's key-value store, either plain or with an extra key converter that is
 * bound to this userId.
 */
package com.ss.android.vc.usercomponent

import com.ss.android.lark.passportc.dwarf.UserScope
import com.ss.android.lark.storage.kv.repo.KvStore
import com.ss.android.lark.storage.kv.storage.UserKVStorage
import kvkey.KeyTransformer
import userkv.KeyConverter
import userkv.UserKeyConverter
import userkv.UserRepoConfig
import kotlin.jvm.functions.Function2
import javax.inject.Inject

@UserScope
class UserRepoProvider @Inject constructor() : StorageManager {
    @Inject
    lateinit var userKV: UserKVStorage

    @Inject
    lateinit var userId: String

    override fun getRepoWithConverter(merger: Function2<@ParameterName(name = "userId") String, @ParameterName(
        name = "key"
    ) String, String>): KvStore {
        // Wraps the lambda as a KeyConverter and delegates to getRepo.
        return getRepo(ConverterAdapter(merger))
    }

    class ConverterAdapter(val merger: Function2<@ParameterName(name = "userId") String, @ParameterName(
        name = "key"
    ) String, String>) : KeyConverter {
        override fun convert(userId: String, key: String): String {
            // Passes the userId supplied by the caller, not the injected field.
            return merger(userId, key)
        }

    }

    fun getRepo(converter: KeyConverter): KvStore {
        return userKV.getRepo(UserRepoConfig.repoName()) {
            // Appends to the existing converters instead of replacing them. The caller's converter
            // is wrapped in UserKeyConverter with this instance's userId.
            this.keyConverters = this.keyConverters + KeyTransformer.Adapter(UserKeyConverter(userId, converter))
        }
    }

    override val userRepo: KvStore
        get() {
            // The same repo name as getRepo, but no converter is added.
            return userKV.getRepo(UserRepoConfig.repoName())
        }
}
