/*
 * URL helpers for work-item pre-requests: the project key of a project's simple name, taken from the
 * user-strategy config, and the headers that go with each request.
 */
package prerequest

import com.ss.android.lark.meego.userstrategy.settings.MeegoUserStrategyConfig

object PreRequestUrlHelper {
    @JvmStatic
    fun resolveProjectKey(simpleName: String): String? = MeegoUserStrategyConfig.current()?.projectKey(simpleName)

    @JvmStatic
    fun buildHeaders(url: String, simpleName: String, projectKey: String): Map<String, String> = mapOf(
        "referer" to url,
        "x-meego-project-simple-name" to simpleName,
        "x-meego-project-key" to projectKey
    )
}
