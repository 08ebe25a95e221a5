/*
 * Whether the local screen is being shared.
 */
package sharescreen;

public class ShareScreenController {
    private boolean sharing;

    public boolean isSharing() { return sharing; }
    public void setSharing(boolean sharing) { this.sharing = sharing; }
}
