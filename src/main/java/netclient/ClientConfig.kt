/*
 * Settings of a network client; timeout is in milliseconds.
 */
package netclient

class ClientConfig(private val timeoutMillis: Int) {
    fun timeout(): Int = timeoutMillis
}
