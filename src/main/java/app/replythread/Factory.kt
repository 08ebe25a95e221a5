/*
 * Item factory of a reply-thread row, bound to the parent group its views are inflated into.
 */
package app.replythread

import android.view.LayoutInflater
import android.view.ViewGroup

class Factory private constructor(val parent: ViewGroup) {
    val inflater: LayoutInflater get() = LayoutInflater.from(parent.context)

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): Factory = Factory(parent)
    }
}
