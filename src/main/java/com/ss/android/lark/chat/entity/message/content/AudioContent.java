/*
 * Content of an audio message; AudioState is where its playback or download stands.
 */
package com.ss.android.lark.chat.entity.message.content;

public class AudioContent {
    public enum AudioState { INIT, DOWNLOADING, READY, PLAYING, FAILED }
}
