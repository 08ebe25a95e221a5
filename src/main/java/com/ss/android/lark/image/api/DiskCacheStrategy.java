/*
 * Which loaded images are kept on disk.
 */
package com.ss.android.lark.image.api;

public enum DiskCacheStrategy {
    ALL, NONE
}
