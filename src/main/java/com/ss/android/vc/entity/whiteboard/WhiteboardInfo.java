/*
 * The whiteboard being shared: its sharer and the sharer's tenant watermark.
 */
package com.ss.android.vc.entity.whiteboard;

import com.ss.android.vc.entity.ByteviewUser;

public class WhiteboardInfo {
    /**
     * The watermark flag starts false until setSharerWatermarkOpen is called.
     */
    public static class ExtraInfo {
        private boolean sharerWatermarkOpen;

        public boolean isSharerWatermarkOpen() { return sharerWatermarkOpen; }
        public void setSharerWatermarkOpen(boolean open) { this.sharerWatermarkOpen = open; }
    }

    private ByteviewUser sharer;
    /**
     * Both fields start null, so getExtraInfo needs a null check before isSharerWatermarkOpen is
     * read.
     */
    private ExtraInfo extraInfo;

    public ByteviewUser getSharer() { return sharer; }
    public void setSharer(ByteviewUser sharer) { this.sharer = sharer; }
    public ExtraInfo getExtraInfo() { return extraInfo; }
    public void setExtraInfo(ExtraInfo extraInfo) { this.extraInfo = extraInfo; }
}
