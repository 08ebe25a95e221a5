/*
 * The cached state of one document: its row data (model) plus the local state the list keeps
 * beside it (url, file path, dirty and enabled flags, open time, version).
 */
package app.document.list

class DocItem(var token: String) {
    var model: DocMetaInfo = DocMetaInfo().apply { setToken(token) }
    var url: String? = null
    var type: Int = 0
    var filePath: String? = null
    var dirty: Boolean = false
    var enabled: Boolean = true
    var openTime: Long = 0
    var version: Long = 0
}
