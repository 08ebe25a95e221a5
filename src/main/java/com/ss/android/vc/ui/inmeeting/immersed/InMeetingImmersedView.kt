/*
 * A floating in-meeting overlay that attaches itself to an ImmersedComposer when it is laid out in
 * immersed mode. Its move layout is registered for top and bottom bounds, the view itself for
 * frame bounds, and the offset is pinned to customTranslationY. initViews wires the down
 * container's tap to an externally set listener and paints the container backgrounds. Once shown,
 * it observes the chat unread count for a badge and immersed events for repositioning, and
 * unregisterListeners removes exactly those two observers.
 */
package com.ss.android.vc.ui.inmeeting.immersed

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.lark.resources.R
import com.ss.android.vc.common.utils.DisplayUtils
import com.ss.android.vc.common.utils.LayoutConfig
import com.ss.android.vc.common.utils.ViewUtils
import com.ss.android.vc.common.widget.VCImmerseMoveLayout
import com.ss.android.vc.framework.ui.immersed.ImmersedBottomBounds
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.ImmersedFrameBounds
import com.ss.android.vc.framework.ui.immersed.ImmersedHelper
import com.ss.android.vc.framework.ui.immersed.ImmersedOffsetListener
import com.ss.android.vc.framework.ui.immersed.ImmersedTopBounds
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode
import com.ss.android.vc.meeting.module.chat.ChatStateHub
import drawables.BackgroundDrawables
import events.EventDispatcher
import immersedevents.ImmersedEvent
import immersedevents.ImmersedEventBus

class InMeetingImmersedView : BaseImmersedView {

    constructor(context: Context) : super(context)

    /**
     * Set only through setDownClickListener; while null, taps on the down container do nothing.
     */
    private var downClickListener: DownClickListener? = null

    override val layoutResId: Int
        get() = LayoutConfig.immersedLayoutId()

    /** 增加一个“-8dp”的偏移量 */
    override val customTranslationY: Float = -DisplayUtils.dp2px(8).toFloat()

    override fun initViews() {
        // Binding uses a null-safe lookup, so a layout without the down container simply gets no
        // click handler.
        bindDownClick();

        findViewById<FrameLayout>(R.id.immersed_down_container)!!.background = BackgroundDrawables.downContainerBackground()
        findViewById<View>(R.id.immersed_audio_container)?.background = BackgroundDrawables.audioContainerBackground()
        findViewById<LinearLayout>(R.id.icon_video_container)?.background = BackgroundDrawables.videoContainerBackground()
    }

    /**
     * Falls back to a new detached View when the layout has no immersed_audio, so callers never
     * receive null.
     */
    override fun getView() = findViewById<View>(R.id.immersed_audio) ?: View(context)

    /**
     * Looked up again on every access rather than cached.
     */
    private val animView: View
        get() = findViewById<VCImmerseMoveLayout>(R.id.immersed_move)!!

    override fun onLayoutImmersed(immersedComposer: ImmersedComposer) {
        super.onLayoutImmersed(immersedComposer)

        (parent as? View)?.let {
            // Runs only when the parent is a View; a null or non-View parent skips this
            // preparation.
            ViewUtils.prepareImmersedParent(it)
        }

        // Read once so the offset provider and both bounds receive the same instance.
        val animView = animView

        // 位移过程中始终使用自定义的偏移量
        ImmersedHelper.setOffsetProvider(animView, object : ImmersedOffsetListener {
            // Ignores t, so the offset stays constant for the whole move.
            override fun offsetFor(t: Float): Float {
                return customTranslationY
            }
        })

        // The move layout gets top and bottom bounds, while this whole view gets frame bounds
        // below.
        immersedComposer.addBounds(animView, ImmersedTopBounds)
        immersedComposer.addBounds(animView, ImmersedBottomBounds)

        immersedComposer.addBounds(
            this,
            ImmersedFrameBounds,
        )

        // Called last, after every bound is registered; this is where the badge and immersed-event
        // subscriptions start.
        onImmersedShown()
    }

    override fun onRoomStateChanged(
        @CallMeAudioMode mode: Int,
        roomRtcJoinId: String?,
        roomsMicEnable: Boolean?,
        roomsMicMute: Boolean?
    ) {
        super.onRoomStateChanged(mode, roomRtcJoinId, roomsMicEnable, roomsMicMute)
        // Mode 3 with a null or empty join id selects the room background. Otherwise the default
        // background is restored only when shouldShowAudio holds, and is left as it is when it
        // does not.
        if (mode == 3 && TextUtils.isEmpty(roomRtcJoinId)) {
            findViewById<FrameLayout>(R.id.immersed_down_container)!!.background = BackgroundDrawables.downContainerRoomBackground()
        } else if (shouldShowAudio) {
            findViewById<FrameLayout>(R.id.immersed_down_container)!!.background = BackgroundDrawables.downContainerBackground()
        }
    }

    private fun bindDownClick() {
        findViewById<FrameLayout>(R.id.immersed_down_container)?.setOnClickListener {
            // Reads the field at tap time, so a listener set after binding still receives the
            // click.
            downClickListener.also { it?.onDownClick() }
        }
    }

    private fun initNotifyBadge() {
        // The badge is styled each time this runs, before the subscription is made.
        findViewById<TextView>(R.id.function_num_notify)?.background = BackgroundDrawables.notifyBadgeBackground()
        EventDispatcher.subscribe(
            ChatStateHub.unreadCount,
            callback = chatCountListener
        )
    }

    /**
     * A positive count shows the badge with its number, for example 5 gives "5". Zero or a
     * negative count hides it and resets the text to "0".
     */
    private val chatCountListener: (Int) -> Unit = { unreadCount: Int ->
        if (unreadCount > 0) {
            findViewById<LinearLayout>(R.id.function_num_notify_container)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.function_num_notify)?.text = unreadCount.toString()
        } else {
            findViewById<LinearLayout>(R.id.function_num_notify_container)?.visibility = View.GONE
            findViewById<TextView>(R.id.function_num_notify)?.text = "0"
        }
    }

    override fun onImmersedShown() {
        super.onImmersedShown()
        initNotifyBadge()
        EventDispatcher.subscribe(ImmersedEventBus.events, callback = immersedListener)
    }

    /**
     * Removes the same lambda instances that were passed to subscribe, which is why both listeners
     * are held in fields.
     */
    override fun unregisterListeners() {
        super.unregisterListeners()
        ChatStateHub.unreadCount.removeObserver(chatCountListener)
        ImmersedEventBus.events.removeObserver(immersedListener)
    }

    override fun onDownVisibilityChanged(show: Boolean) {
        super.onDownVisibilityChanged(show)
        if (!show) {
            // GONE when hidden, so the container takes no layout space.
            findViewById<FrameLayout>(R.id.immersed_down_container)!!.visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.immersed_down_container)!!.visibility = View.VISIBLE
        }
    }

    /**
     * The event's contents are unused; any event just makes the move layout refresh its position.
     */
    private val immersedListener: (ImmersedEvent) -> Unit = { ie ->
        findViewById<VCImmerseMoveLayout>(R.id.immersed_move)!!.refreshPosition()
    }

    override fun setDownClickListener(l: DownClickListener?) {
        // Only stored here; it takes effect on the next tap.
        downClickListener = l
    }
}
