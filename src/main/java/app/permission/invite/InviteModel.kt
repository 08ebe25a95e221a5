/*
 * Declares the model side of an invite flow, which holds the chosen users, the notify flag and a
 * notification id, and sends the invitation. Results come back through a Callback, not a return
 * value, so callers must wait for it before reading the outcome.
 */
package app.permission.invite

import com.bytedance.ee.bear.middleground.permission.collaborator.invite.InviteResult
import com.bytedance.ee.bear.middleground.permission.escape.model.EscapeRuleBean
import com.bytedance.ee.bear.middleground.permission.escape.request.CreateInstanceResult
import com.bytedance.ee.bear.share.export.UserInfo
import com.larksuite.framework.mvp.IModel
import io.Callback

interface InviteModel : IModel {
    fun getSelectedUsers(): ArrayList<UserInfo>
    fun addSelectedUser(userInfo: UserInfo)
    fun isNotifyChecked(): Boolean
    fun setNotifyChecked(select: Boolean)
    /**
     * notify, isContainerPerm and notes are passed in by the caller for each call, so the model's
     * stored notify flag is not used here unless the caller passes it.
     */
    fun inviteUsers(notify: Boolean, isContainerPerm: Boolean, notes: String, callback: Callback<InviteResult>)

    // Does nothing unless an implementation overrides it.
    fun createInstance(notify: Boolean, isContainerPerm: Boolean, notes: String, escapeRuleBean: EscapeRuleBean, callback: Callback<CreateInstanceResult>) {
    }

    fun setNotificationId(notificationId: String)
}
