/*
 * The reply-thread merge row inflates its layout unattached, and its factory is bound to the parent.
 */
package app.replythread

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReplyThreadMergeViewHolderTest {
    @Test
    fun inflatesUnattachedRowWithParentFactory() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = ReplyThreadMergeViewHolder.create(LayoutInflater.from(parent.context), parent)
        assertNull(holder.itemView.parent)
        assertSame(parent, holder.createFactory(parent).parent)
    }
}
