/*
 * One request to make ahead of time, stored under hashKey once answered.
 */
package prerequest

import com.ss.android.lark.meego.userstrategy.prerequest.PreRequestMethod

data class PreRequestItem(
    val hashKey: String,
    val url: String,
    val method: PreRequestMethod = PreRequestMethod.GET,
    val cookies: Map<String, String> = emptyMap(),
    val body: Map<String, Any?>? = null
)
