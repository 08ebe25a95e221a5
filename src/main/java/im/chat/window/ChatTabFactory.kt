/*
 * Factory for chat tabs of the single ChatTab type that type() returns. From a chat and its
 * ChatTab entries it builds panel config, content, state and action objects, each of which may be
 * null. TabJumpContext bundles context, tab and chat with value equality, and TabItem is Diffable,
 * so tab items compare through isItemSame and isContentSame.
 */
package im.chat.window

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chat.ChatTab
import diff.Diffable

interface ChatTabFactory {
    fun type(): ChatTab.ChatTabType

    /**
     * Gets the whole ChatTab list for the chat and may return null instead of a config.
     */
    fun createTabPanel(context: Context, chat: Chat, data: List<ChatTab>): TabConfig?
    fun createTabContent(chatId: String, item: ChatTab): TabContent?
    fun createTabActions(context: TabJumpContext): TabState?

    fun createTabAction(context: TabJumpContext): TabAction?

    fun isTabAvailable(context: TabJumpContext): Boolean = true

    /**
     * Both permission hooks default to true; the default setPermitted ignores its argument and
     * always reports true.
     */
    interface TabConfig {
        fun isPermittedDefault(): Boolean = true
        fun setPermitted(permitted: Boolean): Boolean = true
        fun getSubtitle(): String?
        fun getOnIndexChanged(): ((Int) -> Unit)?
        fun id(): Int
    }

    /**
     * Unlike TabConfig, this defaults to not permitted, not hidden and not selected.
     */
    interface TabState {
        fun getLabel(): String?
        fun getTabItemRef(): TabItem?
        fun isPermittedDefault(): Boolean = false

        fun isHidden(): Boolean = false
        fun isSelected(): Boolean = false
        /**
         * The default echoes its argument: setPermitted(false) returns false and
         * setPermitted(true) returns true.
         */
        fun setPermitted(permitted: Boolean): Boolean = permitted
        fun getOnShow(): (() -> Unit)?


    }

    interface TabItem : Diffable<TabItem>

    interface TabContent

    interface TabAction {
        fun getTabTitle(): String
        fun getOnTabClick(): (() -> Unit)?
        fun getOnTabLongClick(): (() -> Unit)?
        fun getTabItem(): TabItem
    }

    /**
     * Item whose block draws into an ImageView and receives an optional tap-action int; the diff
     * methods are left to subclasses.
     */
    abstract class BlockTabItem(val block: (img: ImageView, tapAction: Int?) -> Unit) : TabItem

    class DrawableTabItem(val drawable: Drawable) : TabItem {
        /**
         * Both diff checks use the same test: the other item must be a DrawableTabItem whose
         * drawable has an equal hashCode. For drawables that keep the default identity hashCode,
         * this normally means the same drawable object.
         */
        override fun isItemSame(diffable: TabItem): Boolean {
            return diffable is DrawableTabItem && drawable.hashCode() == diffable.drawable.hashCode()
        }

        override fun isContentSame(diffable: TabItem): Boolean {
            return diffable is DrawableTabItem && drawable.hashCode() == diffable.drawable.hashCode()
        }
    }

    /**
     * Value-style holder: equals compares context, then chatTab, then chat, returning false at the
     * first mismatch.
     */
    class TabJumpContext(val context: Context, val chatTab: ChatTab, val chat: Chat) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TabJumpContext) return false

            if (context != other.context) return false
            if (chatTab != other.chatTab) return false
            if (chat != other.chat) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the three hashes with the usual 31 multiplier. For example, hashes 1, 2 and
            // 3 give (31*1+2)*31+3 = 1026, so contexts that are equal hash alike.
            var result = context.hashCode()
            result = 31 * result + chatTab.hashCode()
            result = 31 * result + chat.hashCode()
            return result
        }

        override fun toString(): String {
            return "TabJumpContext(context=$context, chatTab=$chatTab, chat=$chat)"
        }
    }
}
