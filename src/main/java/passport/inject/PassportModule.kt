/*
 * Dagger module that builds the AccountService and the passport KvStore. The same
 * PassportAccountService instance is registered with PassportRegistry and returned to injectors.
 */
package passport.inject

import account.AccountService
import android.content.Context
import com.bytedance.ee.bear.basesdk.services.route.PassportAccountService
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.PassportRegistry
import com.ss.android.lark.passportc.internal.PassportAccessor
import com.ss.android.lark.storage.LarkKVStorage
import dagger.hilt.android.qualifiers.ApplicationContext
import passport.storage.kv.KvStore
import passport.storage.kv.KvStoreImpl
import tracker.PassportEventTracker

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object PassportModule {
    @Provides
    @Singleton
    fun provideAccountService(passport: Passport, accessor: PassportAccessor): AccountService {
        val service: PassportAccountService = PassportAccountService(passport, accessor)
        PassportRegistry.register(service)
        return service
    }

    @Provides
    @Singleton
    fun provideKvStore(@ApplicationContext context: Context, tracker: PassportEventTracker): KvStore =
        KvStoreImpl(context, LarkKVStorage.createStorage(context, "passport"), tracker)
}
