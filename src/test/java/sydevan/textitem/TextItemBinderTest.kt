/*
 * Mail profile text row: a long press hands the value to the screen; an empty value is hidden and
 * not long-clickable; the last row has no bottom line.
 */
package sydevan.textitem

import android.view.View
import android.widget.FrameLayout
import com.ss.android.lark.saxdz51.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextItemBinderTest {
    @Test
    fun longPressCopiesValueAndEmptyValueIsHidden() {
        val copied = mutableListOf<String>()
        val binder = TextItemBinder(object : TextCopyListener {
            override fun onContentLongClick(content: String) { copied += content }
        })
        val row = binder.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication())).itemView
        binder.bindView(row, TextItem("e1", "Phone", "123", null), false)
        row.performLongClick()
        assertEquals(listOf("123"), copied)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.bottom_line)!!.visibility)

        binder.bindView(row, TextItem("e2", "Fax", "", null), true)
        assertEquals(View.GONE, row.findViewById<View>(R.id.etv_text_value)!!.visibility)
        assertFalse(row.isLongClickable)
        assertEquals(View.GONE, row.findViewById<View>(R.id.bottom_line)!!.visibility)
    }
}
