/*
 * Fetches an avatar bitmap into an ImageView and reports the result to the listener. The same i
 * and i2 size the request, a generated placeholder and the decoded image.
 */
package com.ss.android.lark.threadwindow;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.ss.android.lark.chat.utils.ImageUtils;
import com.ss.android.lark.image.ImageLoader;
import com.ss.android.lark.image.entity.AvatarImage;

import imageload.LoadListener;

public class ThreadAvatarLoader {
    public static void loadAvatar(Context context, int i, int i2, String str, String str2, ImageView imageView, LoadListener loadListener) {
        // str and str2 are passed to AvatarImage without any check here.
        AvatarImage build = AvatarImage.Builder.obtain(str, str2, i, i2).build();
        GradientDrawable placeholder = ImageUtils.createPlaceholder(context, i, i2, imageView);
        ImageLoader.with(context).asBitmap().load(build).placeholder(placeholder).override(i, i2).listener(loadListener).into(imageView);
    }
}
