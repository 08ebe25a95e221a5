/*
 * Marker interface that ties chat window observers to the scaffold Observer type without adding
 * members.
 */
package im.chat.window

import com.ss.android.lark.scaffold.Observer

interface ChatWindowObserver : Observer
