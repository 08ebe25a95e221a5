/*
 * Builds a user's stored key from the user id and the caller's key.
 */
package userkv

interface KeyConverter {
    fun convert(userId: String, key: String): String
}
