/*
 * Binds a bottom popup's action views.
 */
package commentpanel

interface BottomPopupBinder {
    fun bind(actions: List<String>)
}
