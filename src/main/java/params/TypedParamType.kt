/*
 * A ParamType named by the class of its values; the class is kept for callers to inspect.
 */
package params

class TypedParamType<T>(val type: Class<*>) : ParamType<T>()
