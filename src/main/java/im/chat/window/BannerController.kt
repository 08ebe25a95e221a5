/*
 * Controls chat window banners, each keyed by a BannerType int. A banner can be shown from
 * BannerData, from a ready Banner, or from a raw View, and later hidden or removed by the same
 * key. Listeners added here hear of dismissal, and the controller also exposes its own lifecycle.
 */
package im.chat.window

import android.view.View
import androidx.lifecycle.LifecycleOwner
import banner.Banner
import banner.BannerData
import com.ss.android.lark.biz.im.extension.chat_window.banner.BannerType
import com.ss.android.lark.scaffold.Component

interface BannerController : LifecycleOwner, Component {

    fun addBannerListener(callback: BannerCallback)

    fun showBanner(@BannerType bannerType: Int, data: BannerData)

    fun showBannerWithData(@BannerType key: Int, banner: Banner<*>)

    fun hideBanner(@BannerType bannerType: Int)

    fun removeBanner(@BannerType bannerType: Int)

    fun showBannerView(@BannerType bannerType: Int, bannerView: View)

    /**
     * banner 生命周期的回调
     */
    interface BannerCallback : Listener {
        fun onDismiss()
    }
}
