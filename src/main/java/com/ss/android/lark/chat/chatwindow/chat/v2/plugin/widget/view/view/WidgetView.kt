/*
 * The widget area of a chat window; its display states are reported to statistics.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.plugin.widget.view.view

interface WidgetView {
    enum class WidgetViewStatus { EXPAND, COLLAPSED, CLOSE }
}
