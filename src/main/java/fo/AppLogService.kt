/*
 * The app-log contract docs use to send analytics events.
 */
package fo

import org.json.JSONObject

interface AppLogService {
    fun sendEvent(eventName: String, paramsJSONObject: JSONObject)
}
