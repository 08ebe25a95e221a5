/*
 * Told when a bottom-bar function item is clicked.
 */
package functionitem

import android.view.View
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem

interface FunctionItemClickListener {
    fun onFunctionItemClick(type: FunctionItem.FunctionType, view: View?)

    fun onItemClicked(type: FunctionItem.FunctionType, view: View?)
}
