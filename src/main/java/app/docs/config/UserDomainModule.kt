/*
 * Dagger module that gives each user scope one TenantInfoProvider, built on the passport user
 * service, and one DomainCharacteristics, built from the domain characteristic service.
 */
package app.docs.config

import com.ss.android.lark.passportc.api.PassportUserService
import com.ss.android.lark.passportc.dwarf.UserScope
import dagger.Module
import dagger.Provides
import docsdomain.DomainCharacteristicService
import docsdomain.DomainCharacteristics

@Module
object UserDomainModule {

    @Provides
    @UserScope
    fun provideTenantInfoProvider(passportUserService: PassportUserService): TenantInfoProvider {
        // Because of UserScope, this provider and the tenant info it caches are made once per user
        // scope and are not shared across users.
        return TenantInfoProviderImpl(passportUserService)
    }

    @Provides
    @UserScope
    fun provideDomainCharacteristics(
        passportUserService: PassportUserService,
        domainCharacteristicService: DomainCharacteristicService
    ): DomainCharacteristics {
        return DomainCharacteristics(domainCharacteristicService)
    }
}
