/*
 * Declares the screen contract for the invite flow and the Delegate through which user actions
 * reach its controller. The controller drives the screen with the show and hide calls and reads
 * the notes, container-permission and notify inputs back from it when the invite is submitted.
 */
package app.permission.invite

import com.bytedance.ee.bear.middleground.permission.collaborator.NotNotifyUserEntity
import com.bytedance.ee.bear.share.export.UserInfo
import com.larksuite.framework.mvp.IView

interface InviteView : IView<InviteView.Delegate> {
    /**
     * The view reads isNotifyChecked and getSelectedUsers from the Delegate, so the model on the
     * other side holds that state.
     */
    interface Delegate : IView.IViewDelegate {
        fun onUserRemoved(userInfo: UserInfo)
        fun onNotifyChecked(select: Boolean)
        fun onNotificationIdChanged(notificationId: String)
        fun onSubmit()
        fun onBack()
        fun isNotifyChecked(): Boolean
        fun getSelectedUsers(): ArrayList<UserInfo>
    }

    fun showNotNotifyUsers(notNotifyUsers: List<NotNotifyUserEntity>)
    fun showEmptyState()
    fun showSelectedUsers(selectedUserList: ArrayList<UserInfo>)
    fun clearSelection()
    fun showLoading()
    fun hideLoading()
    fun getNotes(): String
    fun isContainerPermChecked(): Boolean
    fun isNotifyEnabled(): Boolean
    fun dismiss()
    fun setNotificationIdValue(notificationId: String)
    /**
     * Both arguments are nullable, so an implementation must handle having no user list, no id, or
     * neither.
     */
    fun showNotifyUsers(notNotifyUsers: List<NotNotifyUserEntity>?, notificationId: String?)
    /**
     * token and module are passed in with the error so the error display can refer to the item
     * whose load failed.
     */
    fun showLoadError(throwable: Throwable?, token: String, module: String)
    fun showTipDialog(title: String, desp: String)
    fun showNotPartnerTenantUsers(notPartnerTenantUser: List<NotNotifyUserEntity>)
    fun updateNotPartnerTenantUsers(notPartnerTenantUser: List<NotNotifyUserEntity>)
}
