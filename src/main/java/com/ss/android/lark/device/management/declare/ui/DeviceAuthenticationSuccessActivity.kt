/*
 * Tells the user that this device has been verified, for the signed-in user of the session.
 */
package com.ss.android.lark.device.management.declare.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ss.android.lark.base.fragment.BaseFragmentActivity
import com.ss.android.lark.passportc.api.Passport

/**
 * Shows a plain text view telling the user the device is verified; start opens it with the
 * session's user id put in the intent.
 */
class DeviceAuthenticationSuccessActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Device verified" })
    }

    companion object {
        const val EXTRA_USER_ID = "user_id"

        @JvmStatic
        fun start(context: Context, session: Passport) {
            // The id goes under EXTRA_USER_ID, taken from session.userId at the moment start is
            // called.
            context.startActivity(Intent(context, DeviceAuthenticationSuccessActivity::class.java).putExtra(EXTRA_USER_ID, session.userId))
        }
    }
}
