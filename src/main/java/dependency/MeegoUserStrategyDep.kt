/*
 * What the user-strategy pre-request needs from the work-item module: whether it can open a URL.
 */
package dependency

interface MeegoUserStrategyDep {
    fun canOpen(url: String): Boolean
}
