/*
 * What the extension panel above the chat keyboard is built with: the window's activity and fragment and the chat it shows.
 */
package keyboardextend

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ss.android.lark.biz.im.api.ChatBundle

class KeyboardExtendParams private constructor(val activity: FragmentActivity?, val fragment: Fragment?, val chatBundle: ChatBundle?) {
    class Builder {
        private var activity: FragmentActivity? = null
        private var fragment: Fragment? = null
        private var chatBundle: ChatBundle? = null

        fun setActivity(activity: FragmentActivity) = apply { this.activity = activity }
        fun setFragment(fragment: Fragment?) = apply { this.fragment = fragment }
        fun setChatBundle(chatBundle: ChatBundle?) = apply { this.chatBundle = chatBundle }
        fun build() = KeyboardExtendParams(activity, fragment, chatBundle)
    }
}
