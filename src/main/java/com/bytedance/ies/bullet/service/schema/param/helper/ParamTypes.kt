/*
 * Holds the shared ParamType instances for URI-related params. Several of them wrap
 * String::class.java, yet each is a separate object. listType is built from the raw List class.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri
import params.ParamType
import params.TypedParamType

object ParamTypes {

    val uriType: ParamType<Uri> = TypedParamType(Uri::class.java)
    val authorityType: ParamType<String> = TypedParamType(String::class.java)
    val pathType: ParamType<String> = TypedParamType(String::class.java)
    val listType: ParamType<List<String>> = TypedParamType(List::class.java)
    val valueType: ParamType<String> = TypedParamType(String::class.java)
    val nameType: ParamType<String> = TypedParamType(String::class.java)
}
