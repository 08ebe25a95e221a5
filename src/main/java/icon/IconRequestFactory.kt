/*
 * Builds a new IconRequest each time, bound to the loader that IconFeatures.flags returns.
 */
package icon

import android.content.Context

internal class IconRequestFactory {
    companion object {

        @JvmStatic
        fun create(context: Context): IconRequest {
            return IconRequest(context, IconFeatures.flags.iconLoader())
        }
    }
}
