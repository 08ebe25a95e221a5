/*
 * Toggles a row's checkbox when the row is clicked, updates the adapter's checked set, then
 * notifies the panel delegate and finally the adapter's outer click listener.
 */
package linkpanel

import android.view.View
import core.AppLog

class LinkItemClickListener(
    private val holder: LinkPanelAdapter.RecordViewHolder,
    private val adapter: LinkPanelAdapter,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Read at click time; it is negative when the holder is no longer bound, and such clicks
        // are dropped.
        val position = holder.bindingAdapterPosition
        if (position < 0 || position >= adapter.itemCount) {
            AppLog.error("LinkPanelAdapter", "onClick error, illegal position")
            return
        }
        val isChecked = !holder.checkBox.isChecked
        holder.checkBox.isChecked = isChecked
        if (isChecked) {
            adapter.checkedRecords.add(adapter.records[position])
        } else {
            adapter.checkedRecords.remove(adapter.records[position])
        }
        adapter.panelDelegate.onRecordChecked(adapter.records[position].recordId, isChecked)
        adapter.onItemClickListener.onClick(view)
    }
}
