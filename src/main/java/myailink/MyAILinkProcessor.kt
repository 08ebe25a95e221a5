/*
 * Acts on a MyAI link of one type.
 */
package myailink

import android.content.Context
import android.net.Uri

interface MyAILinkProcessor {
    fun process(context: Context, uri: Uri)
}
