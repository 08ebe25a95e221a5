/*
 * Whether the local user is sharing, and what.
 */
package share;

/**
 * Holds the local user's share flags: whether sharing, which share type and whether paused. The
 * setters are independent, so stopping sharing leaves the type and paused flag as they were.
 */
public class ShareState {
    private boolean sharing;
    private int shareType;

    public boolean isSharing() { return sharing; }
    public void setSharing(boolean sharing) { this.sharing = sharing; }
    public int getShareType() { return shareType; }
    public void setShareType(int shareType) { this.shareType = shareType; }

    private boolean paused;

    public boolean isPaused() { return paused; }
    public void setPaused(boolean paused) { this.paused = paused; }
}
