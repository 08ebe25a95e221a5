/*
 * Builds the keys of the legacy passport storage: a name with the value's type.
 */
package storagekey

class LegacyKey<T>(val name: String, val type: Class<T>)

object LegacyKeyFactory {
    @JvmStatic
    fun <T> create(key: String, type: Class<T>): LegacyKey<T> = LegacyKey(key, type)
}
