/*
 * Holds the immutable state of an event detail footer: its data, comment icon state and a version
 * counter.
 */
package calendar.event.footer

import com.ss.android.lark.calendar.impl.features.events.detail.idata.IFooterData
import com.ss.android.lark.calendar.impl.features.events.detail.widget.FooterRSVPView

data class FooterViewState(
        val footData: IFooterData? = null,
        val commentIconState: FooterRSVPView.CommentIconState = FooterRSVPView.CommentIconState.Default,
        val versionCode: Int = 0
) {
    companion object {
        /**
         * getDefault always returns this one shared instance, built with every default value.
         */
        private val DEFAULT = FooterViewState()
        fun getDefault() = DEFAULT
    }
}
