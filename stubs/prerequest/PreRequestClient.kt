/*
 * Stands in for the work-item backend: keeps each request it was sent and answers with a JSON echo
 * of the method and path.
 */
package prerequest

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

object PreRequestClient {
    @JvmField
    val sent: MutableList<PreRequestItem> = CopyOnWriteArrayList()

    @JvmStatic
    fun send(item: PreRequestItem): String {
        sent.add(item)
        return JSONObject().put("method", item.method.name).put("path", item.url).toString()
    }
}
