/*
 * The meeting details panel: shows the meeting number, type and password over the meeting
 * screen, refreshes them, and hides.
 */
package app.meetingdetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class MeetingDetailsView(private val container: ViewGroup) {
    var delegate: MeetingDetailsContract.MeetingDetailsInfo? = null

    val panel: TextView = TextView(container.context).apply {
        visibility = View.GONE
        container.addView(this)
    }

    fun showDetails() {
        refreshDetails()
        panel.visibility = View.VISIBLE
    }

    fun refreshDetails() {
        val d = delegate ?: return
        panel.text = listOfNotNull(d.meetingId(), d.meetingType()?.name, d.password()?.let { "password $it" }).joinToString("\n")
    }

    fun hideDetails() {
        panel.visibility = View.GONE
    }
}
