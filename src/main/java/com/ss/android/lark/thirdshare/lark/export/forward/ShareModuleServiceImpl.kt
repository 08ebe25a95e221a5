/*
 * The share module: text shared into a chat goes through the in-app forward.
 */
package com.ss.android.lark.thirdshare.lark.export.forward

import android.content.Context
import com.ss.android.lark.thirdshare.base.export.ShareEntity
import sharemodule.ShareModuleService

class ShareModuleServiceImpl : ShareModuleService {
    override fun shareLarkChatText(context: Context, title: String?, content: String?, shareType: Int) =
        ShareInAppForward.forwardText(context, ShareEntity.text(title, content, null), shareType)
}
