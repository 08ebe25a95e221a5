/*
 * The UI kit's avatar view: an image that remembers which avatar key it shows.
 */
package com.larksuite.component.ui.avatar.v2

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class LarkAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    var avatarKey: String? = null
}
