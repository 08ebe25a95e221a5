/*
 * A part of a chat window. A view component makes its view inside the slot it was added to; every
 * component is told when the window has built it.
 */
package chatloader

import android.view.View
import android.view.ViewGroup

abstract class ChatComponent {
    /** The label the part shows in its view. */
    abstract val name: String

    open fun createView(parent: ViewGroup): View? = android.widget.TextView(parent.context).apply { text = name }

    open fun onCreate() {}
}
