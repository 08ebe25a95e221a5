/*
 * Callback of an enqueued call: the response, or the failure that stopped it.
 */
package netclient

import com.bytedance.ee.lark.infra.network.ref.entity.NetworkResponse

interface MvpView {
    fun onResponse(call: UserKvStore, response: NetworkResponse)
    fun onFailure(call: UserKvStore, e: Throwable)
}
