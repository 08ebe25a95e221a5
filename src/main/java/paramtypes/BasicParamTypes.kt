/*
 * Function-style access to the BaseParamTypes objects, as the Map and Bundle handlers call them.
 */
package paramtypes

object BasicParamTypes {
    fun booleanType() = BaseParamTypes.booleanType
    fun intType() = BaseParamTypes.intType
    fun longType() = BaseParamTypes.longType
    fun floatType() = BaseParamTypes.floatType
    fun doubleType() = BaseParamTypes.doubleType
    fun stringType() = BaseParamTypes.stringType
    fun stringListType() = BaseParamTypes.stringListType
}
