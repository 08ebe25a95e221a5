/*
 * A photo picked to send.
 */
package com.ss.android.lark.widget.photopicker.entity;

public class Photo {
}
