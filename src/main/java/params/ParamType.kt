/*
 * A param's value type with its codecs: per source class a reader (source, name) -> value, per
 * builder class a writer (builder, name, value) -> builder. Lookup takes the exact class first,
 * then the first registered supertype, so Map::class.java serves a HashMap.
 */
package params

@Suppress("UNCHECKED_CAST")
abstract class ParamType<T> {
    private val readers = LinkedHashMap<Class<*>, (Any, String) -> T?>()
    private val writers = LinkedHashMap<Class<*>, (Any, String, T) -> Any>()

    // A later registration for the same class replaces the earlier one.
    fun <S> registerReader(source: Class<S>, reader: (S, String) -> T?) =
        synchronized(this) { readers[source] = reader as (Any, String) -> T? }

    fun <B> registerWriter(builder: Class<B>, writer: (B, String, T) -> B) =
        synchronized(this) { writers[builder] = writer as (Any, String, T) -> Any }

    fun <S> registerParser(source: Class<S>, parser: (S, String) -> T?) = registerReader(source, parser)

    fun <B> registerBuilder(builder: Class<B>, writer: (B, String, T) -> B) = registerWriter(builder, writer)

    // Null when no reader serves the source's class or the reader finds no value.
    fun read(source: Any, name: String): T? = find(readers, source)?.invoke(source, name)

    fun <B : Any> write(builder: B, name: String, value: T): B =
        (find(writers, builder) ?: throw IllegalArgumentException("no writer for ${builder.javaClass}"))
            .invoke(builder, name, value) as B

    private fun <F> find(map: Map<Class<*>, F>, o: Any): F? = synchronized(this) {
        map[o.javaClass] ?: map.entries.firstOrNull { it.key.isInstance(o) }?.value
    }
}
