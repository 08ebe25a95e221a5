/*
 * A key converter bound to one user id.
 */
package userkv

class UserKeyConverter(private val userId: String, private val converter: KeyConverter) {
    fun convert(key: String): String = converter.convert(userId, key)
}
