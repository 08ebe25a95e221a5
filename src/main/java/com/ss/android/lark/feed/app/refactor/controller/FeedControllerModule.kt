/*
 * Dagger module that builds six feed components as graph-wide singletons, each from the same
 * Passport and PassportAccessor. Every provider constructs its implementation and registers that
 * instance with PassportRegistry before the graph hands it to anyone. Because of @Singleton,
 * construction and registration happen once per binding per component.
 */
package com.ss.android.lark.feed.app.refactor.controller

import com.ss.android.lark.feed.app.group.feed.FolderDataCache
import com.ss.android.lark.feed.app.group.feed.datacache.FolderCacheImpl
import com.ss.android.lark.feed.app.refactor.impl.FeedDataCacheImpl
import com.ss.android.lark.feed.app.refactor.impl.FeedSessionImpl
import com.ss.android.lark.feed.app.refactor.impl.FeedStoreImpl
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.PassportRegistry
import com.ss.android.lark.passportc.internal.PassportAccessor
import feedstore.FeedStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import pushhandler.PushHandler
import pushhandler.PushHandlerImpl
import feedcore.FeedDataCache
import feedcore.FeedSession

@Module
object FeedControllerModule {
    /**
     * Dagger matches providers by return type, not method name, so this one supplies FeedSession
     * (FeedSessionImpl) whatever the method is called.
     */
    @Provides
    @Singleton
    fun provideFilterSession(passport: Passport, accessor: PassportAccessor): FeedSession {
        // also returns the receiver itself, so registration runs as a side effect before any
        // consumer gets the object.
        return FeedSessionImpl(passport, accessor).also {
            PassportRegistry.register(it)
        }
    }

    /**
     * Supplies the FeedStore binding.
     */
    @Provides
    @Singleton
    fun provideFeedSession(passport: Passport, accessor: PassportAccessor): FeedStore {
        return FeedStoreImpl(passport, accessor).also {
            PassportRegistry.register(it)
        }
    }

    /**
     * Supplies the FeedDataCache binding.
     */
    @Provides
    @Singleton
    fun provideFeedStore(passport: Passport, accessor: PassportAccessor): FeedDataCache {
        return FeedDataCacheImpl(passport, accessor).also {
            PassportRegistry.register(it)
        }
    }

    @Provides
    @Singleton
    fun provideFeedController(passport: Passport, accessor: PassportAccessor): FeedController {
        return FeedControllerImpl(passport, accessor).also {
            PassportRegistry.register(it)
        }
    }

    /**
     * Supplies FolderDataCache through FolderCacheImpl, registered the same way.
     */
    @Provides
    @Singleton
    fun provideFolderDataCache(passport: Passport, accessor: PassportAccessor): FolderDataCache {
        return FolderCacheImpl(passport, accessor).also {
            PassportRegistry.register(it)
        }
    }

    @Provides
    @Singleton
    fun provideFeedPushHandler(passport: Passport, accessor: PassportAccessor): PushHandler {
        return PushHandlerImpl(passport, accessor).also {
            PassportRegistry.register(it)
        }
    }
}
