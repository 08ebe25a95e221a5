/*
 * A translation of one message.
 */
package translation;

public class TranslateResult {
}
