/*
 * Adapter of the audio choice list: one audio-type menu row per item (its title, checked and bold
 * when selected); a tap selects the row when the list is checkable and reports its position.
 */
package audioselect

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.resources.R
import com.ss.android.vc.meeting.module.preview.widget.PadPreviewAudioTypeMenuItemLayout

class AudioSelectAdapter(private val context: Context) : RecyclerView.Adapter<AudioSelectAdapter.Holder>() {
    class Item(val title: String, var isSelected: Boolean = false)

    class Holder(val row: PadPreviewAudioTypeMenuItemLayout) : RecyclerView.ViewHolder(row)

    private val items = mutableListOf<Item>()
    private var checkable = false
    private var keepSelected = false
    var onItemClickListener: AudioSelectListeners.AudioSelectClickListener? = null

    fun setItems(list: List<Item>) {
        items.clear()
        items.addAll(list)
    }

    fun getItems(): List<Item> = items.toList()

    fun setCheckable(checkable: Boolean) {
        this.checkable = checkable
    }

    /** With keepSelected, a tap adds to the selection instead of moving it. */
    fun setKeepSelected(keep: Boolean) {
        keepSelected = keep
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(PadPreviewAudioTypeMenuItemLayout(context).also {
        it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        it.setPadding(24, 24, 24, 24)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.row.findViewById<TextView>(R.id.title_tv).text = item.title
        holder.row.setChecked(checkable && item.isSelected)
        holder.row.isSelected = item.isSelected
        holder.row.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            if (checkable) {
                if (!keepSelected) items.forEach { it.isSelected = false }
                items[pos].isSelected = true
                notifyDataSetChanged()
            }
            onItemClickListener?.onItemClick(pos)
        }
    }
}
