/*
 * The mail notification settings view: shows the receive channel and the push scope, and is its
 * own NotificationCallback.
 */
package com.ss.android.lark.mail.impl.settings.subsetting.notification

import androidx.lifecycle.LifecycleOwner
import app.notification.NotificationCallback
import app.notification.NotificationViewDelegate
import com.bytedance.lark.pb.email.client.v1.Setting
import com.larksuite.framework.mvp.IView

interface NotificationView : IView<NotificationViewDelegate>, NotificationCallback {
    fun getLifecycleOwner(): LifecycleOwner

    fun showChannel(channel: Int)

    fun showScope(scope: Setting.NotificationScope)

    fun onBackPressed()
}
