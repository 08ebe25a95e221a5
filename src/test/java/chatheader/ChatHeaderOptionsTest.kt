/*
 * Chat header options: the fragment is required first, and the defaults are no close button and a shown badge.
 */
package chatheader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ss.android.lark.biz.im.api.ChatBundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric so a FragmentActivity can be built for the builder.
 */
@RunWith(RobolectricTestRunner::class)
class ChatHeaderOptionsTest {
    @Test
    fun buildChecksFragmentFirstAndKeepsDefaults() {
        // get() without setup() is used because the builder only needs the activity reference, not
        // a running lifecycle.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        // Building without a fragment must fail, even though the activity is set.
        val error = runCatching { ChatHeaderOptions.Builder().setActivity(activity).build() }.exceptionOrNull()
        // The cast fails the test if build threw a different type or nothing at all.
        assertEquals("Required value was null.", (error as IllegalStateException).message)

        // Only activity, fragment and bundle are set, so useCloseButton false and showBadge true
        // below are the builder's defaults.
        val options = ChatHeaderOptions.Builder().setActivity(activity).setFragment(Fragment()).setChatBundle(ChatBundle("c1")).build()
        assertFalse(options.useCloseButton)
        assertTrue(options.showBadge)
        assertEquals("c1", options.chatBundle.chatId)
    }
}
