/*
 * Dagger module for the app-wide chat service: one ChatServiceProxy, registered for user switches,
 * that forwards to the signed-in user's chat service.
 */
package com.ss.android.lark.chat.api.service.impl

import com.ss.android.lark.chat.api.service.IChatService
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.PassportRegistry
import com.ss.android.lark.passportc.internal.PassportAccessor
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ChatServiceModule {
    @Provides
    @Singleton
    fun provideChatService(passport: Passport, accessor: PassportAccessor): IChatService =
        ChatServiceProxy(passport, accessor).also { PassportRegistry.register(it) }
}
