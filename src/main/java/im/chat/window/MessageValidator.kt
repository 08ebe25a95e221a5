/*
 * Named check over items of type T; validate returns a boolean verdict for each item.
 */
package im.chat.window

/**
 * 面向扩展的消息校验机制
 */
interface MessageValidator<T> {
    val name: String
    fun validate(item: T): Boolean
}
