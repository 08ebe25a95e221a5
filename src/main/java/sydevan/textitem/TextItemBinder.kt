/*
 * Renders a text profile row. createViewHolder inflates the row layout through inflateView, which
 * also times the inflation. bindView then fills the name, the value, the long-press behaviour and
 * the bottom line. The value's maximum width can only be set after layout has measured the name,
 * so it is applied from a global layout callback. A long press hands the value to the dependency's
 * onContentLongClick; an empty value hides the value view and turns long-press off.
 */
package sydevan.textitem

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.larksuite.component.universe_design.dimension.UDDimension
import com.larksuite.component.universe_design.icon.UDIconUtils
import com.larksuite.framework.utils.UIUtils
import com.ss.android.lark.saxdz51.R
import com.ss.android.lark.ui.ExpandTextView
import sydevan.base.ProfileItemBinder
import inflatetrace.ViewInflateTracer

class TextItemBinder(dependency: TextCopyListener) : ProfileItemBinder<TextItem, TextCopyListener>(dependency) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        val contentView = inflateView(LayoutInflater.from(parent.context), R.layout.mail_profile_text_item_layout, parent, false)
        return TextItemViewHolder(contentView)
    }

    override fun bindView(convertView: View, item: TextItem, isLastItem: Boolean) {
        bindName(convertView.findViewById<View>(R.id.tv_text_name) as TextView, item.getName())

        // Widths are known only after a layout pass, so measuring waits for a global layout
        // callback; every bind adds a new listener.
        convertView.findViewById<View>(R.id.tv_text_name)!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //避免重复监听，必须先移除监听器
                if (convertView.findViewById<View>(R.id.tv_text_name) == null ||
                        convertView.findViewById<View>(R.id.tv_text_name)!!.visibility != View.VISIBLE) {
                    // The listener stays registered while the name view is missing or not visible,
                    // so the next layout pass tries again.
                    return
                }
                // The listener is removed before measuring so it runs once per bind. The value's
                // max width is the row width minus the name width minus getReservedWidth(); for
                // example a 1080 px row with a 300 px name and 120 reserved gives 660 px.
                convertView.findViewById<View>(R.id.tv_text_name)!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                //计算name宽度
                val nameWidth = convertView.findViewById<View>(R.id.tv_text_name)!!.width
                //计算content的最大宽度
                val contentWidth = convertView.width - nameWidth - getReservedWidth()

                (convertView.findViewById<View>(R.id.etv_text_value) as ExpandTextView).maxWidth = contentWidth
            }
        })

        // The style is applied only when present. The expand and shrink drawables are the 16 dp up
        // and down icons, tinted icon_n3.
        if (item.style != null) {
            val context = convertView.context
            if (context != null) {
                val colorN3 = UIUtils.getColor(context, R.color.icon_n3)
                val expandDrawable = UDIconUtils.getIconDrawable(context, R.drawable.ud_icon_up_bold_outlined, colorN3, UDDimension.Dp(16f))
                val shrinkDrawable = UDIconUtils.getIconDrawable(context, R.drawable.ud_icon_down_bold_outlined, colorN3, UDDimension.Dp(16f))
                applyTextStyle(item.style, (convertView.findViewById<View>(R.id.etv_text_value) as ExpandTextView), expandDrawable, shrinkDrawable)
            }
        }
        (convertView.findViewById<View>(R.id.etv_text_value) as ExpandTextView).text = item.value
        (convertView.findViewById<View>(R.id.etv_text_value) as ExpandTextView).visibility =
                if (TextUtils.isEmpty(item.value)) View.GONE else View.VISIBLE

        // The value is non-empty in this branch, so the !! holds, and returning true consumes the
        // long press.
        if (!TextUtils.isEmpty(item.value)) {
            convertView.setOnLongClickListener { v: View? ->
                getDependency().onContentLongClick(item.value!!)
                true
            }
        } else {
            // Both the flag and the listener are cleared so that a view reused from a row that had
            // text does not keep the earlier item's listener; the flag goes last, since setting a
            // listener turns it back on.
            convertView.setOnLongClickListener(null)
            convertView.isLongClickable = false
        }
        bindBottomLine((convertView.findViewById<View>(R.id.bottom_line) as View), isLastItem)
    }

    companion object {
        /**
         * Records the time before inflating and passes it, with the resource, view and inflater,
         * to ViewInflateTracer.
         */
        fun inflateView(inflater: LayoutInflater, resource: Int, root: ViewGroup?, attachToRoot: Boolean): View {
            val start = System.currentTimeMillis()
            val view = inflater.inflate(resource, root, attachToRoot)
            ViewInflateTracer.trace(start, resource, view, inflater)
            return view
        }
    }
}
