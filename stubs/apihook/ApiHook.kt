/*
 * Stands in for the API hook layer: records each hooked call and never intercepts it.
 */
package apihook

import java.util.concurrent.CopyOnWriteArrayList

class HookMethodInfo(val isStatic: Boolean, val descriptor: String, val hookId: String)

class HookResult(private val intercepted: Boolean, private val result: Any?) {
    fun isIntercepted() = intercepted
    fun value() = result
}

class ApiHookCaller {
    companion object {
        val calls: MutableList<String> = CopyOnWriteArrayList()
    }

    fun call(id: Int, owner: String, name: String, receiver: Any?, args: Array<Any?>, returnType: String, info: HookMethodInfo): HookResult {
        calls.add("$id $owner.$name${info.descriptor}")
        return HookResult(false, null)
    }
}
