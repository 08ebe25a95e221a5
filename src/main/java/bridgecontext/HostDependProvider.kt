/*
 * The host's hooks for bridge methods: the network dependency and the executor to run on. One
 * instance may be set globally, and a method's context may carry its own.
 */
package bridgecontext

import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import java.util.concurrent.ExecutorService

class HostDependProvider(
    private val networkDepend: IHostNetworkDepend? = null,
    private val threadPoolExecutorDepend: ThreadPoolExecutorDepend? = null
) {
    interface ThreadPoolExecutorDepend {
        fun getNormalThreadExecutor(): ExecutorService?
    }

    fun getNetworkDepend(): IHostNetworkDepend? = networkDepend

    fun getThreadPoolExecutorDepend(): ThreadPoolExecutorDepend? = threadPoolExecutorDepend

    companion object {
        @Volatile
        private var instance: HostDependProvider? = null

        @JvmStatic
        fun getInstance(): HostDependProvider? = instance

        @JvmStatic
        fun setInstance(provider: HostDependProvider?) {
            instance = provider
        }
    }
}
