/*
 * Messages answered for a position range of one chat.
 */
package messagerange;

public class MessageRangeResult {
}
