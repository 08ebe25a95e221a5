/*
 * Looks up a service by class and returns a nullable T; KeyboardHost's default always returns
 * null.
 */
package im.chat.window

// Simple service locator pattern
interface ServiceProvider {
    fun <T> getService(serviceClass: Class<T>): T?
}
