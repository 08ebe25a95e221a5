/*
 * Loads an image (a drawable resource id, an EncryptImage or PassThroughImage key, or a URL) into a
 * target or an ImageView, answering on the main thread after the current work; keys and URLs are
 * fetched through the SDK. A listener hears the outcome first and may take it over.
 */
package com.ss.android.lark.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.content.res.AppCompatResources;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ss.android.lark.image.api.DataSource;
import com.ss.android.lark.image.api.DiskCacheStrategy;
import com.ss.android.lark.image.api.SimpleTarget;
import com.ss.android.lark.image.api.Target;
import com.ss.android.lark.image.entity.EncryptImage;
import com.ss.android.lark.image.entity.PassThroughImage;

import imagelistener.ImageLoadListener;

public final class ImageLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private Object model;
    private int width = -1;
    private int height = -1;
    private ImageLoadListener listener;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader(fragment.requireContext());
    }

    public ImageLoader dontAnimate(boolean dontAnimate) {
        return this;
    }

    public ImageLoader diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public ImageLoader listener(ImageLoadListener listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView view) {
        Target target = view::setImageDrawable;
        MAIN.post(() -> {
            Drawable drawable = resolve();
            if (drawable == null) {
                Exception e = new IllegalArgumentException("image not found: " + model);
                if (listener == null || !listener.onLoadFailed(e, model, target, true)) {
                    view.setImageDrawable(null);
                }
            } else if (listener == null || !listener.onResourceReady(model, drawable, target, DataSource.REMOTE, true)) {
                target.onResourceReady(drawable);
            }
        });
    }

    public ImageLoader load(Object model) {
        this.model = model;
        return this;
    }

    public ImageLoader override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageLoader asDrawable() {
        return this;
    }

    public void into(SimpleTarget<Drawable> target) {
        MAIN.post(() -> {
            Drawable drawable = resolve();
            if (drawable != null) {
                target.onResourceReady(drawable);
            } else {
                target.onLoadFailed(new IllegalArgumentException("image not found: " + model));
            }
        });
    }

    private Drawable resolve() {
        if (model instanceof Integer) {
            return AppCompatResources.getDrawable(context, (Integer) model);
        }
        String name = model instanceof EncryptImage ? ((EncryptImage) model).getKey()
                : model instanceof PassThroughImage ? ((PassThroughImage) model).getKey()
                : model instanceof String ? (String) model : null;
        byte[] bytes = name == null ? null : ImageSdk.fetch(name);
        if (bytes == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
