/*
 * The view modes of the meeting screen and the kinds of share it can show.
 */
package com.ss.android.vc.meeting.module.viewmode;

public class ViewModeControl {
    public enum ViewMode { GRID, SPEAKER, THUMBNAIL, GALLERY }

    public enum ShareType { NONE, SCREEN_SHARE, MAGIC_SHARE, WHITEBOARD }

    private ViewMode viewMode = ViewMode.GRID;
    private ShareType shareType = ShareType.NONE;

    public ViewMode getViewMode() { return viewMode; }
    public void setViewMode(ViewMode viewMode) { this.viewMode = viewMode; }
    public ShareType getShareType() { return shareType; }
    public void setShareType(ShareType shareType) { this.shareType = shareType; }

    /** Re-evaluates the view mode: a share shows the speaker view, no share the grid. */
    public void updateViewMode() { viewMode = shareType == ShareType.NONE ? ViewMode.GRID : ViewMode.SPEAKER; }
}
