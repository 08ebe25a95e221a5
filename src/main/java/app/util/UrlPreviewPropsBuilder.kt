/*
 * Serializes theme, container width, preview data, zoom level, answer link and preview id into one
 * JSON string for a URL preview.
 */
package app.util

import com.ss.android.lark.export.params.URLPreviewParams
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.utils.UIHelper

import okio.ByteString

import org.json.JSONObject

import theme.ThemeUtils
import zoom.ZoomSettings

object UrlPreviewPropsBuilder {
    fun buildPreviewProps(data: ByteString?, urlPreviewParams: URLPreviewParams?): String {
        val props: JSONObject = JSONObject()
        props.put("system_theme", if (ThemeUtils.isDarkMode(LarkContext.getApplication())) "dark" else "light")
        val px: Int? = urlPreviewParams?.getContainerMaxWidth()
        // The container width is converted from px to dp. JSONObject.put with a null value removes
        // the key, so without params container_max_width is left out.
        val writeDpResult: Int? = if (urlPreviewParams != null && px != null) UIHelper.px2dp(px) else null
        props.put("container_max_width", writeDpResult)
        props.put("data", data?.utf8())
        // zoom_level is the ZoomSettings level plus 2.
        props.put("zoom_level", ZoomSettings.getZoom().getLevel() + 2)
        // answer_link is skipped only for MyAIDialog sources. With null params the comparison is
        // unequal, so the put runs with a null value and adds no key.
        if (urlPreviewParams?.getSourceType() != URLPreviewParams.SourceType.MyAIDialog) {
            props.put("answer_link", urlPreviewParams?.getAnswerLink())
        }
        props.put("preview_id", urlPreviewParams?.getPreviewId())
        return props.toString()
    }
}
