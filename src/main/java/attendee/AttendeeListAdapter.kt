/*
 * Shows a scrolling list of attendees, each row an avatar and a name taken from a pair of a string
 * and a ChatterInfo. The adapter works on the very list object passed to its constructor, and
 * setUsers refills that object in place. onCreateViewHolder inflates every row through
 * inflateTraced so each inflation is reported to the tracer. onBindViewHolder then hands the pair
 * at the bound position to AttendeeViewHolder.bind, which fills the row's views.
 */
package attendee

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.lark.pb.calendar.v1.GetAttendeeNumberControlApprovalInfoResponse
import com.larksuite.component.ui.avatar.v2.LarkAvatarView
import com.ss.android.lark.calendar.impl.utils.MeetingManager
import com.ss.android.lark.saxdz51.R

import inflatetrace.ViewInflateTracer

class AttendeeListAdapter(private val userData: ArrayList<Pair<String, GetAttendeeNumberControlApprovalInfoResponse.ChatterInfo>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return userData.size
    }

    /**
     * Clears and refills the constructor's list object instead of replacing the reference, so
     * whoever holds that list sees the new contents too; notifyDataSetChanged rebinds every row
     * because no finer change is reported.
     */
    fun setUsers(data: ArrayList<Pair<String, GetAttendeeNumberControlApprovalInfoResponse.ChatterInfo>>) {
        val copy = ArrayList(data)
        this.userData.clear()
        this.userData.addAll(copy)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only AttendeeViewHolder rows are bound and other holder types are skipped, though
        // onCreateViewHolder only ever creates this one type.
        when (holder) {
            is AttendeeViewHolder -> {
                val pair = userData[position]
                holder.bind(pair, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateTraced(
            LayoutInflater.from(parent.context),
            R.layout.calendar_user_info_bubble_layout,
            parent, false
        )
        return AttendeeViewHolder(view)
    }

    inner class AttendeeViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(data: Pair<String, GetAttendeeNumberControlApprovalInfoResponse.ChatterInfo>, position: Int) {
            // The avatar key from ChatterInfo and the pair's first string both go to
            // MeetingManager.loadAvatar; both views are looked up with findViewById on every bind
            // rather than kept in the holder.
            MeetingManager.loadAvatar(
                view.context,
                this.view.findViewById<LarkAvatarView>(R.id.user_avatar),
                20,
                20,
                data.second.avatar,
                data.first,
                null
            )
            this.view.findViewById<TextView>(R.id.user_name).text = data.second.name
        }
    }

    companion object {
        /**
         * Inflates the layout and reports the inflate start time to the tracer.
         */
        @JvmStatic
        fun inflateTraced(inflater: LayoutInflater, layoutId: Int, root: ViewGroup, attachToRoot: Boolean): View {
            // The wall-clock start is taken just before inflate, and the tracer is called only
            // after inflation returns, so it gets both the start time and the finished view.
            val startTime = System.currentTimeMillis()
            val view = inflater.inflate(layoutId, root, attachToRoot)
            ViewInflateTracer.record(startTime, layoutId, view, inflater)
            return view
        }
    }

}
