/*
 * The emoji panel of a thread screen.
 */
package emoji;

public interface EmojiPanel {
}
