/*
 * The icon switches: whether icons load by key (feature gating) and the loader that does it.
 */
package icon

import com.ss.android.lark.featuregating.FeatureGatingModule

object IconFeatures {
    const val ICON_KEY = "ccm.common.icon_key"

    @JvmStatic
    val flags: Flags = Flags()

    class Flags {
        fun isIconKeyEnabled(): Boolean = FeatureGatingModule.getFeatureGatingService().isEnable(ICON_KEY)

        fun iconLoader(): IconLoader = ImageKeyIconLoader
    }
}
