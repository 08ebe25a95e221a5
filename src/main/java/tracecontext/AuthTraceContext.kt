/*
 * The trace names of the authentication steps under way on this thread: enter pushes one, exit
 * pops it, current is the innermost.
 */
package tracecontext

object AuthTraceContext {
    private val stack = ThreadLocal.withInitial { ArrayDeque<String>() }

    @JvmStatic
    fun enter(name: String) = stack.get().addLast(name)

    @JvmStatic
    fun current(): String? = stack.get().lastOrNull()

    @JvmStatic
    fun exit() {
        stack.get().removeLastOrNull()
    }
}
