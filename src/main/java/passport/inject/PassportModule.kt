/*
 * Dagger module that builds the AccountService. The same PassportAccountService instance is
 * registered with PassportRegistry and returned to injectors.
 */
package passport.inject

import account.AccountService
import com.bytedance.ee.bear.basesdk.services.route.PassportAccountService
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.PassportRegistry
import com.ss.android.lark.passportc.internal.PassportAccessor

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
}
