/*
 * Hosts the share box: builds the model and view, joins them, and shows the full-screen share box
 * dialog; the dialog finishes the activity when it goes.
 */
package com.ss.android.vc.meeting.module.sharebox

import android.app.Activity
import android.os.Bundle

class ShareBoxActivity : Activity() {
    var dialog: ShareBoxDialog? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = ShareBoxModelImpl()
        val view = ShareBoxViewImpl(this)
        view.setViewDelegate(model)
        model.setModelDelegate(view)
        dialog = ShareBoxDialog(this, intent.getStringExtra("source") ?: "main", view).also { it.show() }
    }
}
