/*
 * Content of an image message: the picture's image set.
 */
package com.ss.android.lark.chat.entity.message.content;

import com.ss.android.lark.chat.entity.image.ImageSet;

public class ImageContent {
    private final ImageSet imageSet;

    public ImageContent(ImageSet imageSet) {
        this.imageSet = imageSet;
    }

    public ImageSet getImageSet() {
        return imageSet;
    }
}
