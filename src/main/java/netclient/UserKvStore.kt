/*
 * One network call: run it blocking with execute or in the background with enqueue, once.
 */
package netclient

import com.bytedance.ee.lark.infra.network.ref.entity.NetworkContext
import com.bytedance.ee.lark.infra.network.ref.entity.NetworkRequest
import com.bytedance.ee.lark.infra.network.ref.entity.NetworkResponse

interface UserKvStore {
    fun request(): NetworkRequest
    fun execute(): NetworkResponse
    fun enqueue(callback: MvpView)
    fun tag(): String
    fun networkContext(): NetworkContext
}
