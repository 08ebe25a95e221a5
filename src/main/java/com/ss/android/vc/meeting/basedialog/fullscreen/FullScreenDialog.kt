/*
 * A dialog filling its activity's window: a coloured root that holds the content view the
 * subclass creates on first show; back goes to onBackPressed.
 */
package com.ss.android.vc.meeting.basedialog.fullscreen

import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

/**
 * Nothing can show until a subclass calls initWindow with a live activity, because show returns
 * early while the root is still null; the activity passed to initWindow can differ from the
 * activity property, which show uses to create the content.
 */
abstract class FullScreenDialog<V, P>(val activity: Activity?, private val cancelable: Boolean, private val barView: V?, private val barPresenter: P?) {
    private var dialog: Dialog? = null
    private var root: FrameLayout? = null
    var startTimeStamp = 0L
        private set

    /**
     * Reads the platform dialog's state, so it is false before initWindow has run and again after
     * a dismiss or a cancel.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    /**
     * With a null activity nothing is built, so show, dismiss and setBackgroundColor all stay
     * no-ops.
     */
    protected fun initWindow(activity: Activity?) {
        if (activity == null) return
        val frame = FrameLayout(activity)
        val d = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        d.setCancelable(cancelable)
        d.setContentView(frame)
        // Because of the short-circuit, onBackPressed runs only on the back key's release. If it
        // returns true, the event is consumed and the dialog's own cancel does not run; if it
        // returns false, the dialog handles back itself and cancels when cancelable.
        d.setOnKeyListener { _, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && onBackPressed() }
        dialog = d
        root = frame
    }

    fun setBackgroundColor(color: Int) {
        root?.setBackgroundColor(color)
    }

    open fun isSwipeToDismissEnabled(): Boolean = true

    abstract fun getPageName(): String

    abstract fun createContentView(activity: Activity): View

    open fun onOrientationChanged(isLandscape: Boolean) {}

    open fun show() {
        val a = activity ?: return
        val frame = root ?: return
        // The content is created only on the first show; later shows find a child already in the
        // frame and reuse it.
        if (frame.childCount == 0) frame.addView(createContentView(a))
        dialog?.show()
    }

    /** Records when the caller asked for the dialog. */
    open fun showAt(startTimeStamp: Long) {
        // Only stores the time; a subclass that overrides this must call show itself to bring the
        // dialog up.
        this.startTimeStamp = startTimeStamp
    }

    open fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * By default it dismisses and returns true, so the back release is consumed rather than passed
     * on to the dialog.
     */
    open fun onBackPressed(): Boolean {
        dismiss()
        return true
    }
}
