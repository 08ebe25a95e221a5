/*
 * Puts a new CustomWallpaperComponent into the custom wallpaper container on each load. The loader
 * holds no state, so repeated loads add identical components.
 */
package com.ss.android.lark.myai.loaders

import chatloader.ChatLoader
import com.ss.android.lark.app.R
import com.ss.android.lark.chat.chatwindow.biz.component.customwallpaper.CustomWallpaperComponent
import loadercontext.LoaderContext

class CustomWallpaperLoader : ChatLoader {
    override fun load(context: LoaderContext) {
        context.container.addViewComponent(
            R.id.chat_customWallpaper_container,
            CustomWallpaperComponent(),
            false
        )
    }
}
