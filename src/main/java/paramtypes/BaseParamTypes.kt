/*
 * The one ParamType per primitive value and string list. The Uri, Bundle and Map codecs are all
 * registered on these objects, so one param reads and writes through each of them.
 */
package paramtypes

import params.ParamType
import params.TypedParamType

object BaseParamTypes {
    val booleanType: ParamType<Boolean> = TypedParamType(Boolean::class.java)
    val intType: ParamType<Int> = TypedParamType(Int::class.java)
    val longType: ParamType<Long> = TypedParamType(Long::class.java)
    val floatType: ParamType<Float> = TypedParamType(Float::class.java)
    val doubleType: ParamType<Double> = TypedParamType(Double::class.java)
    val stringType: ParamType<String> = TypedParamType(String::class.java)
    val stringListType: ParamType<List<String>> = TypedParamType(List::class.java)
}
