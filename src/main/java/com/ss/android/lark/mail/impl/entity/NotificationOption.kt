/*
 * One choice on the mail notification screen: its label and the channel or push scope it sets.
 */
package com.ss.android.lark.mail.impl.entity

import com.bytedance.lark.pb.email.client.v1.Setting

data class NotificationOption(val title: String, val channel: Int? = null, val scope: Setting.NotificationScope? = null)
