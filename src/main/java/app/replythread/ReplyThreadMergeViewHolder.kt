/*
 * Builds the view holder for a merged reply-thread item. create inflates the item layout without
 * attaching it to the parent and wraps the result. inflate passes the start time, layout id,
 * inflated view and inflater to the tracer after every inflation. createFactory gives the holder a
 * factory built from the parent group.
 */
package app.replythread

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.replythread.Factory
import com.ss.android.lark.saxdz51.R
import inflatetrace.ViewInflateTracer

class ReplyThreadMergeViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {

        fun create(inflater: LayoutInflater, parent: ViewGroup?): ReplyThreadMergeViewHolder {
            return ReplyThreadMergeViewHolder(
                    inflate(inflater, R.layout.chatpin_item_reply_thread_merge_forward, parent, false)
            )
        }

        // Inflates the layout and hands the start time to the inflation tracer
        @JvmStatic
        fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean): View {
            // Read before inflate runs, so the tracer gets a start time from before the inflation.
            val st = System.currentTimeMillis()
            val view = inflater.inflate(layoutId, parent, attachToRoot)
            ViewInflateTracer.trace(st, layoutId, view, inflater)
            return view
        }
    }

    override fun createFactory(parent: ViewGroup): Factory {
        return Factory.create(parent)
    }
}
