/*
 * The chat's custom wallpaper behind the messages.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.customwallpaper

import chatloader.ChatComponent

class CustomWallpaperComponent() : ChatComponent() {
    override val name = "wallpaper"
}
