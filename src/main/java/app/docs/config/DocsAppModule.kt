/*
 * Dagger module for the app-wide docs URL config: one DocsUrlConfigProxy, registered for user
 * switches, that forwards to the signed-in user's config.
 */
package app.docs.config

import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.PassportRegistry
import com.ss.android.lark.passportc.internal.PassportAccessor
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DocsAppModule {
    @Provides
    @Singleton
    fun provideDocsUrlConfig(passport: Passport, accessor: PassportAccessor): DocsUrlConfig =
        DocsUrlConfigProxy(passport, accessor).also { PassportRegistry.register(it) }
}
