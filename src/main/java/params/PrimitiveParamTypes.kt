/*
 * The Bundle handlers' name for the basic param types: the same objects as BasicParamTypes.
 */
package params

typealias PrimitiveParamTypes = paramtypes.BasicParamTypes
