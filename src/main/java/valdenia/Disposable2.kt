/*
 * Returned by RallavoChainManager.addPlaceModeChangedListener, giving callers a single dispose
 * call.
 */
package valdenia

interface Disposable2 {
    fun dispose()
}
