/*
 * Stands in for the native SDK's image fetch: the bytes of images by encrypted key or URL, held in
 * memory; an image nobody stored is not found.
 */
package com.ss.android.lark.image;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageSdk {
    private static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();

    private ImageSdk() {
    }

    public static void put(String keyOrUrl, byte[] bytes) {
        IMAGES.put(keyOrUrl, bytes);
    }

    public static byte[] fetch(String keyOrUrl) {
        return IMAGES.get(keyOrUrl);
    }
}
