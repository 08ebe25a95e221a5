/*
 * Receives what other apps share (ACTION_SEND): a file goes to the file forwarder, text to the
 * in-app share item; both open the forward picker, and this screen closes.
 */
package com.ss.android.lark.thirdshare.lark.export

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.forward.sharefile.ShareFileForwarder
import com.ss.android.lark.base.fragment.BaseFragmentActivity
import com.ss.android.lark.thirdshare.base.export.ShareEntity
import com.ss.android.lark.thirdshare.lark.export.bean.ShareInAppAction

class ShareReceiverActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.action == Intent.ACTION_SEND) {
            @Suppress("DEPRECATION")
            val stream = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            if (stream != null) {
                ShareFileForwarder.forwardFile(this, stream)
            } else {
                val entity = ShareEntity.text(intent.getStringExtra(Intent.EXTRA_SUBJECT), intent.getStringExtra(Intent.EXTRA_TEXT), null)
                ShareInAppAction.getInstance().click(this, entity)
            }
        }
        finish()
    }
}
