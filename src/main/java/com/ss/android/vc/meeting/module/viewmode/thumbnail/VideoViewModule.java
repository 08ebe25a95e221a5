/*
 * The thumbnail video module of one side (self or others).
 */
package com.ss.android.vc.meeting.module.viewmode.thumbnail;

public class VideoViewModule {
    private final boolean self;

    public VideoViewModule(boolean self) { this.self = self; }

    public boolean isSelf() { return self; }
}
