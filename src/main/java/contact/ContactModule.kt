/*
 * The contact module's entry point: service() opens the contact privacy sub-pages, each on the
 * "find/add me" screen; pages opened with a fragment report back to it under the request code.
 */
package contact

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingActivity

object ContactModule {
    const val EXTRA_PAGE = "privacy_page"

    class ContactService {
        private fun intent(context: Context, page: String) = Intent(context, WayToAddMeSettingActivity::class.java).putExtra(EXTRA_PAGE, page)

        fun openEnterpriseCertifiedSettingPage(context: Context, fragment: Fragment, requestCode: Int) =
            fragment.startActivityForResult(intent(context, "enterprise_certified"), requestCode)

        fun openVisibleInSearchSettingPage(context: Context, fragment: Fragment, requestCode: Int) =
            fragment.startActivityForResult(intent(context, "visible_in_search"), requestCode)

        fun openTalkMeSettingPage(context: Context, fragment: Fragment, requestCode: Int) =
            fragment.startActivityForResult(intent(context, "talk_me"), requestCode)

        fun openRestrictionSettingPage(context: Context) = context.startActivity(intent(context, "restriction"))
    }

    private val service = ContactService()

    @JvmStatic
    fun service() = service
}
