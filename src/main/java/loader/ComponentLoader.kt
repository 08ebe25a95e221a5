/*
 * Service lookups: getService finds the app-wide implementation through the registry table, and
 * load asks a user's component loader for that user's own instance.
 */
package loader

import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreServiceLoader

object ComponentLoader {
    /** A source of per-user service instances (see PassportAccessor.loaderFor). */
    interface Loader {
        fun <T> load(service: Class<T>): T
    }

    @JvmStatic
    fun <T> getService(context: Context, service: Class<T>): T? = ClaymoreServiceLoader.loadFirstOrNull(service)

    @JvmStatic
    fun <T> load(loader: Loader, service: Class<T>): T = loader.load(service)
}
