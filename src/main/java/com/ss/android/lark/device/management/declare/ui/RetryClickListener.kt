/*
 * Dialog button listener that logs the retry tap and restarts device authentication on the given
 * fragment through its companion's internal entry point.
 */
package com.ss.android.lark.device.management.declare.ui

import android.content.DialogInterface
import com.ss.android.lark.security.compliance.infra.log.ScsLogger

class RetryClickListener(private val fragment: DeviceDeclareFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        ScsLogger.e("DeviceManagement_DeviceDeclareActivity", "deviceAuthentication fail, retry button click.")
        DeviceDeclareFragment.callStartAuthentication(fragment)
    }
}
