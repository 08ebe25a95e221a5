/*
 * Holds the video view of one side (self or others).
 */
package videoview;

public class VideoViewHolder {
    private final boolean self;

    public VideoViewHolder(boolean self) { this.self = self; }

    public boolean isSelf() { return self; }
}
