/*
 * Adds one part of a chat window to the window's component container.
 */
package chatloader

import loadercontext.LoaderContext

fun interface ChatLoader {
    fun load(context: LoaderContext)
}
