/*
 * The map handlers' names for the URI param types of ParamTypes: the path segments are listType,
 * the first segment valueType and the last segment nameType, as the Uri codecs read them.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

object UriParamTypes {
    fun uriType() = ParamTypes.uriType
    fun authorityType() = ParamTypes.authorityType
    fun pathType() = ParamTypes.pathType
    fun pathSegmentsType() = ParamTypes.listType
    fun firstPathSegmentType() = ParamTypes.valueType
    fun lastPathSegmentType() = ParamTypes.nameType
}
