/*
 * Whether a whiteboard is open in the meeting.
 */
package whiteboard;

public class WhiteboardHelper {
    private boolean open;

    public boolean isOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }
}
