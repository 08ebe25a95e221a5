/*
 * The renditions of one picture (thumbnail first, then larger ones).
 */
package com.ss.android.lark.chat.entity.image;

import java.util.List;

public class ImageSet {
    private final List<Image> images;

    public ImageSet(List<Image> images) {
        this.images = images;
    }

    public List<Image> getImages() {
        return images;
    }
}
