/*
 * Base of the workplace's pages: a fragment that is its own page content, titled by the template
 * (or empty), reloading by building its content again.
 */
package pagecontent

import androidx.fragment.app.Fragment
import com.ss.android.lark.maincore.ITitleInfo
import tabdelegate.DefaultTitleInfo

abstract class WorkplacePage : Fragment(), PageContent {
    protected var title: String? = null

    override fun getPageContent(): Fragment = this

    override fun notifyContentDraw(isContentDraw: Boolean) = PageUtils.notifyContentDraw(this, isContentDraw)

    override fun onTabSwitch() {}

    override fun onTabSwitchOff() {}

    override fun shouldIntercept(): Boolean = false

    override fun onMainDrawerShow() {}

    override fun getTitleInfo(): ITitleInfo = title?.let { t -> object : ITitleInfo { override fun getTitle() = t } } ?: DefaultTitleInfo()
}
