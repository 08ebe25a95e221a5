/*
 * A PopupConfig that answers every query from the Builder it was built from, and its private
 * constructor leaves build() as the only way to get one. Params start as null and both factories
 * start as lambdas returning null, so an untouched builder yields null everywhere.
 */
package com.bytedance.ies.bullet.service.popup

import android.content.Context
import android.widget.FrameLayout
import popupapi.PopupConfig
import popupapi.PopupContent
import popupapi.PopupTitleBarContent

class PopupConfigImpl private constructor(private val builder: Builder) : PopupConfig {


    override fun getContentParams(): FrameLayout.LayoutParams? {
        return builder.contentParams
    }

    override fun createContent(context: Context): PopupContent? {
        // The factory runs anew on every call, with the caller's context.
        return builder.contentFactory(context)
    }

    override fun createTitleBar(context: Context): PopupTitleBarContent? {
        return builder.titleBarFactory(context)
    }

    override fun getTitleBarParams(): FrameLayout.LayoutParams? {
        return builder.titleBarParams
    }

    /**
     * Its fields are read directly by PopupConfigImpl, which keeps this builder itself rather than
     * copying its values.
     */
    class Builder {
        var titleBarParams: FrameLayout.LayoutParams? = null // 标题栏宽高
            private set
        var contentParams: FrameLayout.LayoutParams? = null // 正文宽高
            private set
        var contentFactory: (Context) -> PopupContent? = { null } // 正文容纳内容
            private set
        var titleBarFactory: (Context) -> PopupTitleBarContent? = { null } // 头部标题栏内容
            private set

        /**
         * Passes this builder in, so each query on the config reads the builder's values at the
         * time of that query.
         */
        fun build(): PopupConfigImpl {
            return PopupConfigImpl(this)
        }

    }

}
