/*
 * The media resources a scene can hold.
 */
package com.ss.android.lark.media;

public enum MediaType {
    Camera, Audio_Record, Audio_Play
}
