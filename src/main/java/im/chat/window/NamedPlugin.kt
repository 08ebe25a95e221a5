/*
 * Wraps a plugin of type T with a name and an enable flag that is true unless overridden.
 */
package im.chat.window

interface NamedPlugin<T> {
    val isEnable: Boolean
        get() = true

    val name: String

    val plugin: T
}
