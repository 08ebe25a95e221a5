/*
 * Puts the docs area's Koin bindings (the A/B flag fetcher) into the app's Koin context, starting
 * Koin if nobody has yet.
 */
package com.ss.android.lark.integrator.ccm.dependency.di

import abconfig.AbTestFlagConfig
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module

object CcmKoinModule {
    private val module = module {
        single<AbTestFlagConfig.AbTestFlagConfigFetcher> { AbTestFlagConfig.Fetcher() }
    }

    @JvmStatic
    fun start() {
        if (GlobalContext.getOrNull() == null) startKoin { modules(module) } else loadKoinModules(module)
    }
}
