/*
 * View holder for a text profile row, wrapping the inflated row view.
 */
package sydevan.textitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TextItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
