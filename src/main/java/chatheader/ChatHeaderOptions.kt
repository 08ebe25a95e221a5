/*
 * Collects chat header settings in a mutable Builder, then freezes them into immutable
 * ChatHeaderOptions. Construction checks the inputs: fragment, activity and chatBundle must all be
 * set, or it throws IllegalStateException. The two flags default to no close button and a shown
 * badge.
 */
package chatheader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ss.android.lark.biz.im.api.ChatBundle

/**
 * The constructor is private, so build() is the only way to create options.
 */
class ChatHeaderOptions private constructor(builder: Builder) {

    class Builder {
        var activity: FragmentActivity? = null
            private set

        var fragment: Fragment? = null
            private set

        var chatBundle: ChatBundle? = null
            private set

        var useCloseButton: Boolean
            private set
        var showBadge: Boolean
            private set

        init {
            useCloseButton = false
            showBadge = true
        }

        fun setChatBundle(chatBundle: ChatBundle): Builder {
            this.chatBundle = chatBundle
            return this
        }

        fun setActivity(activity: FragmentActivity): Builder {
            this.activity = activity
            return this
        }

        fun setFragment(fragment: Fragment): Builder {
            this.fragment = fragment
            return this
        }

        fun setShowBadge(showBadge: Boolean): Builder {
            this.showBadge = showBadge
            return this
        }

        fun setUseCloseButton(useCloseButton: Boolean): Builder {
            this.useCloseButton = useCloseButton
            return this
        }

        fun build(): ChatHeaderOptions {
            return ChatHeaderOptions(this)
        }
    }

    /**
     * Property initializers run in declaration order, so a missing fragment fails before activity
     * or chatBundle are checked.
     */
    val fragment: Fragment = builder.fragment
        ?: throw IllegalStateException("Required value was null.".toString())

    /**
     * The activity is required like the others, although it stays private to this class.
     */
    private val activity: FragmentActivity = builder.activity
        ?: throw IllegalStateException("Required value was null.".toString())

    val chatBundle: ChatBundle = builder.chatBundle
        ?: throw IllegalStateException("Required value was null.".toString())

    val useCloseButton: Boolean

    val showBadge: Boolean

    init {
        useCloseButton = builder.useCloseButton
        showBadge = builder.showBadge
    }
}
