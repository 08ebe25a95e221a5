/*
 * Result of a bridge network request: the parsed body with headers and status, or the error.
 */
package bridgenetwork

import org.json.JSONObject
import java.util.LinkedHashMap

interface NetworkCallback {
    fun onResponse(body: JSONObject, responseHeader: LinkedHashMap<String, String>, statusCode: Int?)
    fun onError(errorCode: Int?, throwable: Throwable)
}
