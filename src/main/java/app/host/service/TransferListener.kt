/*
 * Callbacks for transfer progress and failure, each keyed and returning Boolean.
 */
package app.host.service

interface TransferListener {
    fun onTransferProgress(key: String, status: Int, bytesTransferred: Long, bytesTotal: Long): Boolean

    fun onFailed(key: String, errorCode: Int): Boolean
}
