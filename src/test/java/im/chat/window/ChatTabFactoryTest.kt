/*
 * Chat window tab API: jump contexts compare by their three parts, drawable tab items diff by
 * drawable, and tab permission defaults differ between panels and states.
 */
package im.chat.window

import android.graphics.drawable.ColorDrawable
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chat.ChatTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatTabFactoryTest {
    @Test
    fun jumpContextsItemsAndPermissionDefaults() {
        val ctx = RuntimeEnvironment.getApplication()
        val tab = ChatTab()
        val chat = Chat("c1", "Team", 2)
        val a = ChatTabFactory.TabJumpContext(ctx, tab, chat)
        // Contexts built from the same context, tab and chat objects are equal, and their
        // hashCodes agree, as equality requires.
        assertEquals(a, ChatTabFactory.TabJumpContext(ctx, tab, chat))
        assertEquals(a.hashCode(), ChatTabFactory.TabJumpContext(ctx, tab, chat).hashCode())
        // A separate Chat built with the same id, name and number makes the contexts unequal, so
        // chats are told apart by identity here.
        assertNotEquals(a, ChatTabFactory.TabJumpContext(ctx, tab, Chat("c1", "Team", 2)))
        // toString starts with the class name followed by an opening parenthesis.
        assertTrue(a.toString().startsWith("TabJumpContext("))

        val red = ColorDrawable(0xFFFF0000.toInt())
        // isItemSame holds for two items that wrap the same drawable instance, and isContentSame
        // fails once the drawables differ.
        assertTrue(ChatTabFactory.DrawableTabItem(red).isItemSame(ChatTabFactory.DrawableTabItem(red)))
        assertFalse(ChatTabFactory.DrawableTabItem(red).isContentSame(ChatTabFactory.DrawableTabItem(ColorDrawable(0))))

        val config = object : ChatTabFactory.TabConfig {
            override fun getSubtitle(): String? = null
            override fun getOnIndexChanged(): ((Int) -> Unit)? = null
            override fun id() = 1
        }
        val state = object : ChatTabFactory.TabState {
            override fun getLabel(): String? = null
            override fun getTabItemRef(): ChatTabFactory.TabItem? = null
            override fun getOnShow(): (() -> Unit)? = null
        }
        // Only the abstract members are overridden, so these four values come from the interfaces'
        // defaults. A TabConfig is permitted and setPermitted(false) answers true; a TabState is
        // not permitted and setPermitted(false) answers false.
        assertEquals(listOf(true, true, false, false), listOf(config.isPermittedDefault(), config.setPermitted(false), state.isPermittedDefault(), state.setPermitted(false)))
    }
}
