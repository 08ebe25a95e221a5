/*
 * Runs a page's network requests through an IHostNetworkDepend: builds the header map and URL,
 * encodes the body by content type, and reports the JSON body (empty when not JSON) or the error.
 */
package bridgenetwork

import com.bytedance.ee.eenet.httpclient.rust.exception.RustIOException
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import org.json.JSONObject
import java.net.URLEncoder
import java.util.LinkedHashMap

object H5DefaultSession {
    /**
     * A null map gives an empty result. Entries whose value is null are dropped, and the others
     * are stringified in their original order, so {"a":1,"b":null} becomes {"a":"1"}.
     */
    fun toHeaderMap(header: Map<String, Any?>?): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        header?.forEach { (k, v) -> if (v != null) map[k] = v.toString() }
        return map
    }

    /** Appends the query as URL-encoded pairs, after '?' or '&' as the URL already needs. */
    fun buildUrl(url: String, query: Map<String, Any?>?, type: XBridgePlatformType): String {
        // A null or empty query returns the url unchanged.
        if (query.isNullOrEmpty()) return url
        // Keys and values are URL-encoded, and a null value gives an empty one. For example,
        // {"q":"a b","n":null} becomes "q=a+b&n=".
        val pairs = query.entries.joinToString("&") { encode(it.key) + "=" + encode(it.value?.toString() ?: "") }
        // "/p?a=1" plus the pairs above gives "/p?a=1&q=a+b&n=", and "/p" gives "/p?q=a+b&n=".
        return url + (if (url.contains('?')) "&" else "?") + pairs
    }

    /**
     * GET and DELETE send neither a content type nor a body.
     */
    fun get(url: String, headers: LinkedHashMap<String, String>, callback: NetworkCallback, depend: IHostNetworkDepend) =
        send(depend, "GET", url, headers, null, null, callback)

    fun delete(url: String, headers: LinkedHashMap<String, String>, callback: NetworkCallback, depend: IHostNetworkDepend) =
        send(depend, "DELETE", url, headers, null, null, callback)

    fun post(url: String, headers: LinkedHashMap<String, String>, contentType: String, body: JSONObject, callback: NetworkCallback, depend: IHostNetworkDepend) =
        send(depend, "POST", url, headers, contentType, encodeBody(contentType, body), callback)

    fun put(url: String, headers: LinkedHashMap<String, String>, contentType: String, body: JSONObject, callback: NetworkCallback, depend: IHostNetworkDepend) =
        send(depend, "PUT", url, headers, contentType, encodeBody(contentType, body), callback)

    private fun encodeBody(contentType: String, body: JSONObject): String {
        // Any content type containing "json" sends the object's JSON text. Other types get form
        // pairs: {"a":"x y"} becomes "a=x+y", and a nested value is sent as its encoded JSON text.
        if (contentType.contains("json")) return body.toString()
        return body.keys().asSequence().joinToString("&") { encode(it) + "=" + encode(body.opt(it).toString()) }
    }

    private fun send(depend: IHostNetworkDepend, method: String, url: String, headers: LinkedHashMap<String, String>,
                     contentType: String?, body: String?, callback: NetworkCallback) {
        // Any exception from the dependency goes to onError, with the error code of a
        // RustIOException and null for any other exception. The return keeps onResponse from also
        // being called.
        val response = try {
            depend.request(method, url, headers, contentType, body)
        } catch (e: Exception) {
            callback.onError((e as? RustIOException)?.errorCode, e)
            return
        }
        // A blank body, or one that is not a JSON object (such as a JSON array), gives an empty
        // JSONObject. The callback still gets the headers and status.
        val json = try {
            if (response.body.isBlank()) JSONObject() else JSONObject(response.body)
        } catch (e: Exception) {
            JSONObject()
        }
        // The response headers are copied into a new LinkedHashMap before they reach the callback.
        callback.onResponse(json, LinkedHashMap(response.headers), response.statusCode)
    }

    /**
     * Form-style UTF-8 encoding, so a space becomes "+".
     */
    private fun encode(s: String) = URLEncoder.encode(s, "UTF-8")
}
