/*
 * Base holder of the reply-thread rows: each subclass says how to build its item Factory from the parent.
 */
package app.replythread

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun createFactory(parent: ViewGroup): Factory
}
