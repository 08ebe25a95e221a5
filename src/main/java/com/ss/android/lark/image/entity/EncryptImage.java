/*
 * An image named by its encrypted key, loaded through the SDK.
 */
package com.ss.android.lark.image.entity;

public class EncryptImage {
    private final String key;

    public EncryptImage(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
