/*
 * Named filter for items of type T; both checks return false unless an implementation overrides
 * them.
 */
package im.chat.window

interface ItemFilter<T> {
    fun matches(item: T): Boolean = false
    fun excludes(item: T): Boolean = false
    val name: String
}
