/*
 * One stored image, known by its key.
 */
package com.ss.android.lark.chat.entity.image;

public class Image {
    private final String key;

    public Image(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
