/*
 * Supplies a BuildNode for the given context by making a new BuildNodeImpl on each call.
 */
package app.wellaren.factory

import android.content.Context
import com.ss.android.lark.wellaren.impl.buildnode.BuildNodeImpl
import mdnode.BuildNode

object BuildNodeProvider {
    fun create(context: Context): BuildNode {
        return BuildNodeImpl(context)
    }
}
