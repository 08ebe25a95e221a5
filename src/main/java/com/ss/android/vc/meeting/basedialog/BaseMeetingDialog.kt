/*
 * A meeting dialog over an activity: a title, one row for each action it is handed (a tap runs the
 * action) and a close row. It counts as a showing dialog while up; refreshRows shows changed rows.
 */
package com.ss.android.vc.meeting.basedialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.lark.resources.R

open class BaseMeetingDialog(private val hostActivity: Activity?) {
    /** One row: its text and what a tap does (null: the row only shows); dismiss closes the dialog before the action runs. */
    class Row @JvmOverloads constructor(val title: CharSequence, val dismiss: Boolean = true, val action: Runnable? = null)

    private var dialog: Dialog? = null
    private var content: View? = null
    var isShowing: Boolean = false
        private set
    var shownAt: Long = 0L
        private set

    /** The title the dialog shows; none by default. */
    open fun getTitle(): CharSequence? = null

    /** The rows the dialog shows, read each time it shows or refreshes. */
    open fun getRows(): List<Row> = emptyList()

    /** Shows the dialog over its activity; nothing without a live activity or while it shows. */
    open fun show(requestTime: Long) {
        shownAt = requestTime
        val activity = hostActivity ?: return
        if (activity.isFinishing || isShowing) return
        val content = LayoutInflater.from(activity).inflate(R.layout.vc_meeting_dialog, null)
        content.findViewById<View>(R.id.vc_dialog_dismiss).setOnClickListener { dismiss() }
        val d = Dialog(activity)
        d.setContentView(content)
        d.setOnDismissListener { closed(d) }
        dialog = d
        this.content = content
        isShowing = true
        DialogManager.instance().onShow(this)
        refreshRows()
        d.show()
    }

    /** Builds the title and rows again from getTitle and getRows. */
    fun refreshRows() {
        val content = getContentView() ?: return
        val title = content.findViewById<TextView>(R.id.vc_dialog_title)
        val text = getTitle()
        title.text = text
        title.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        val rows = content.findViewById<LinearLayout>(R.id.vc_dialog_rows)
        rows.removeAllViews()
        val inflater = LayoutInflater.from(content.context)
        for (row in getRows()) {
            val view = inflater.inflate(R.layout.vc_meeting_dialog_row, rows, false) as TextView
            view.text = row.title
            row.action?.let { action ->
                view.setOnClickListener {
                    if (row.dismiss) dismiss()
                    action.run()
                    if (isShowing) refreshRows()
                }
            }
            rows.addView(view)
        }
    }

    /** The dialog's content while it shows. */
    fun getContentView(): View? = content

    open fun dismiss() {
        val d = dialog ?: return
        closed(d)
        d.dismiss()
    }

    /** The dialog d left the screen (once, by a dismiss or a cancel). */
    private fun closed(d: Dialog) {
        if (dialog !== d) return
        dialog = null
        content = null
        isShowing = false
        DialogManager.instance().onDismiss(this)
        onDismissed()
    }

    /** Called once the dialog has left the screen. */
    protected open fun onDismissed() {}

    fun getHostActivity(): Activity? = hostActivity
}
