/*
 * Base class for builders that fill params into a Uri.Builder. uriBuilder fetches that builder
 * through builderOf, looking it up by its class.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri
import params.ParamBuilder
import params.ParamSet

abstract class UriParamBuilder<T : UriParamBuilder<T, S>, S : ParamSet>(uriBuilder: Uri.Builder) :
        ParamBuilder<T, S, Uri.Builder>(uriBuilder) {

    open val uriBuilder: Uri.Builder
        get() = builderOf(Uri.Builder::class.java)
}
