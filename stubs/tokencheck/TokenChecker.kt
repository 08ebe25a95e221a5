/*
 * Stands in for the supervisor's token check: records every call and throws when the token is
 * denied one of its operations.
 */
package tokencheck

import apiinfo.SensitiveApiCall
import com.bytedance.supervisor.token.Token
import com.bytedance.supervisor.wrapper.common.SensitiveAPIException
import java.util.concurrent.CopyOnWriteArrayList

object TokenChecker {
    val checked: MutableList<Pair<Token, SensitiveApiCall>> = CopyOnWriteArrayList()

    @JvmStatic
    @Throws(SensitiveAPIException::class)
    fun check(token: Token, call: SensitiveApiCall) {
        checked.add(token to call)
        call.operations.firstOrNull { it in token.denied }?.let {
            throw SensitiveAPIException("${token.caller} may not call $it")
        }
    }
}
