/*
 * Replaces the builder's authority with the given value and returns the same builder; the name is
 * unused.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri

internal object UriAuthorityBuilderSetter : (Uri.Builder, String, String) -> Uri.Builder {
    override fun invoke(builder: Uri.Builder, name: String, value: String): Uri.Builder =
        builder.authority(value)
}
