/*
 * Maps a store key to the key kept on disk; Adapter does it with a user-bound key converter.
 */
package kvkey

import userkv.UserKeyConverter

fun interface KeyTransformer {
    fun transform(key: String): String

    class Adapter(private val converter: UserKeyConverter) : KeyTransformer {
        override fun transform(key: String): String = converter.convert(key)
    }
}
