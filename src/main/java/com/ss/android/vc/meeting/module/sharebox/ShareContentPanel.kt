/*
 * The share box's content: a share-code field and a share button that joins the room through the
 * share box view, and a close button.
 */
package com.ss.android.vc.meeting.module.sharebox

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.ss.android.lark.app.R

/**
 * createView builds the widgets and keeps them. The other methods act on those kept widgets, so
 * before createView they do nothing. The share button goes through the share box view, which hands
 * the join to the model.
 */
class ShareContentPanel(
    private val activity: Activity,
    private val initialCode: String?,
    private val roomName: String?,
    private val listener: ShareBoxListener,
    private val view: ShareBoxView
) {
    private var codeInput: EditText? = null
    private var shareButton: Button? = null
    private var root: LinearLayout? = null

    fun createView(): View {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        val input = EditText(activity)
        input.hint = view.shareCodeHint
        input.setText(initialCode ?: "")
        val share = Button(activity)
        share.setText(R.string.View_G_ShareToRoom)
        // The code is read and trimmed at click time. An empty field is still sent, and a null
        // room name is sent as "".
        share.setOnClickListener { view.joinRoomByShareCode(input.text.toString().trim(), roomName ?: "") }
        val close = Button(activity)
        close.text = "×"
        // Closing is left to the hosting dialog through the listener.
        close.setOnClickListener { listener.dismiss() }
        layout.addView(close)
        layout.addView(input)
        layout.addView(share)
        codeInput = input
        shareButton = share
        root = layout
        return layout
    }

    fun setLandscape(isLandscape: Boolean) {
        // Has no effect before createView has stored the root layout.
        root?.orientation = if (isLandscape) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
    }

    fun setContentEnabled(enable: Boolean) {
        codeInput?.isEnabled = enable
        shareButton?.isEnabled = enable
    }

    fun applyFloatStyle() {
        shareButton?.setTypeface(null, Typeface.NORMAL)
    }

    fun applyBodyStyle() {
        shareButton?.setTypeface(null, Typeface.BOLD)
    }

    /** Enables sharing again unless a share is already running. */
    fun refresh() {
        // Reads the sharing flag from the view, so the field and button are disabled while a share
        // runs.
        setContentEnabled(!view.isSharing())
    }
}
