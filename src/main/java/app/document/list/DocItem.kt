/*
 * The cached state of one document: its row data (model) plus the local state the list keeps
 * beside it (cache, offline and download status, file path, security, visits).
 */
package app.document.list

class DocItem(var token: String) {
    var model: DocumentModel = DocumentModel().apply { setToken(token) }
    var fakeToken: String? = null
    var type: String? = null
    var url: String? = null
    var realToken: String? = null
    var realType: Int = 0
    var extra: String? = null
    var cacheStatus: Int = 0
    var status: Int = 0
    var manualOffline: Int = 0
    var downloadStatus: Int = 0
    var filePath: String? = null
    var showExternalHint: Boolean = false
    var size: String? = null
    var iconInfo: String? = null
    var editTime: String? = null
    var securityName: String? = null
    var securityLevel: Int = 0
    var subscribed: Boolean = false
    var visited: Boolean = false
    var needWifiDownload: Boolean = false
    var openTime: Long = 0
    var version: Long = 0
}
