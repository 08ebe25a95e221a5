/*
 * One key of an image in the image cache, in the order keys are tried.
 */
package com.ss.android.lark.image.entity;

public class ImageKey {
}
