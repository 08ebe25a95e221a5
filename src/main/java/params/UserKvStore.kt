/*
 * A param declaration: the key it is stored under, its value type and a default. Reading and
 * writing go through the codecs the type holds for the source's or builder's class.
 */
package params

open class UserKvStore<T>(val key: String, val type: ParamType<T>, val defaultValue: T? = null) {

    // The default stands in when the source holds no value under key.
    fun read(source: Any): T? = type.read(source, key) ?: defaultValue

    fun <B : Any> write(builder: B, value: T): B = type.write(builder, key, value)
}
