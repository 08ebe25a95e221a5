/*
 * Base list view holder typed by the bound data and the wrapped view.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T, V : View>(itemView: View) : RecyclerView.ViewHolder(itemView)
