/*
 * Moments placeholder items diff as one item, and the notice placeholder holder is a full-width 80dp frame.
 */
package app.moments.item

import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.lark.moments.impl.notice.holder.PlaceholderViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MomentsItemsTest {
    @Test
    fun placeholderItemsDiffAsOneAndHolderIs80dp() {
        val item = DetailNoReplyItem()
        assertEquals("MomentsDetailNoReplyItem", item.id)
        // Sameness follows the item's type, not the instance: a fresh instance of the same class
        // matches, while another placeholder class and null do not.
        assertTrue(item.isItemSame(DetailNoReplyItem()))
        assertFalse(item.isItemSame(DetailRootLoadingItem()))
        assertFalse(item.isItemSame(null))

        val context = RuntimeEnvironment.getApplication()
        val lp = PlaceholderViewHolder.create(FrameLayout(context)).itemView.layoutParams
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, lp.width)
        // The expected height converts 80dp with the display density and truncates, so at a
        // density of 2.75 it would be 220 pixels.
        assertEquals((80 * context.resources.displayMetrics.density).toInt(), lp.height)
    }
}
