/*
 * One photo or video in a preview gallery.
 */
package com.ss.android.lark.widget.photopicker.entity;

public class PhotoItem {
}
