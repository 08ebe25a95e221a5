/*
 * A cached image found for a key: where it is and which key found it.
 */
package com.ss.android.lark.image.entity;

public class ImageCacheInfo {
}
