/*
 * Photo-preview menu action that shares the current mail image to a chat. Its Runnable first
 * checks that the previewed item is backed by a MailImageModel. It then records a menu-click
 * statistic and hands the activity, the helper's image, and the timestamp and message held in
 * ImageShareState to MailNavigator.forwardImage.
 */
package mail.image

import com.ss.android.lark.log.Log
import com.ss.android.lark.mail.impl.entity.MailImageModel
import com.ss.android.lark.mail.impl.monitor.NewStatistics
import com.ss.android.lark.mail.impl.navigation.MailNavigator
import com.ss.android.lark.mail.userscope.utils.UserServiceContainer
import com.ss.android.lark.saxdz51.R
import com.ss.android.lark.utils.UIHelper
import com.ss.android.lark.widget.photo.preview.menu.action.BaseFuncAction
import coverage.CoverageRecorder

class ForwardImageAction : BaseFuncAction() {

    override val id: String
        get() = "MAIL_FORWARD_IMAGE"

    override val name: String
        get() = UIHelper.getString(R.string.Mail_ViewImage_ShareToChat_Button)

    private var session: UserServiceContainer? = null

    /**
     * Always true, so the action is offered for every photo whatever its model; the type check
     * happens only when the Runnable runs.
     */
    override fun isValid(): Boolean = true

    override fun getAction(): Runnable = Runnable {
        if (getPhotoItem().loadModel !is MailImageModel) {
            CoverageRecorder.record("modules/biz/mail/mail/", "ForwardFuncAction\$getAction\$1", "31")
            Log.e(TAG, "load model is not MailImageModel")
            return@Runnable
        }
        NewStatistics.trackImageMenuClick(NewStatistics.ImageMenuAction.SHARE_TO_CHAT)
        MailNavigator.forwardImage(
            session,
            getActivity(),
            ((getPhotoItem().loadModel as MailImageModel).helper?.getImage()),
            ImageShareState.timestamp,
            ImageShareState.message
        )
    }

    override fun getType(): Int = 3

    companion object {
        private const val TAG = "ForwardFuncAction"
    }
}
