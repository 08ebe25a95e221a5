/*
 * Reports an offline document being prepared, failing with an integer code, or succeeding.
 */
package offline

import com.bytedance.ee.bear.contract.offline.OfflineDoc

interface OfflineDocCallback {
    fun onPrepare(doc: OfflineDoc)
    fun onFailure(doc: OfflineDoc, code: Int)
    fun onSuccess(doc: OfflineDoc)
}
