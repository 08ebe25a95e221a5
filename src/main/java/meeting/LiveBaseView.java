/*
 * Marks the views of a meeting's live stream.
 */
package meeting;

public interface LiveBaseView {
}
