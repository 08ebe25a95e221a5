/*
 * Base of the builders that fill a ParamSet's params into one underlying builder B; subclasses
 * reach it by class through builderOf.
 */
package params

abstract class ParamBuilder<T : ParamBuilder<T, S, B>, S : ParamSet, B : Any>(private val builder: B) {

    // Throws ClassCastException when the underlying builder is not of the class asked for.
    fun <C> builderOf(clazz: Class<C>): C = clazz.cast(builder)
}
