/*
 * Supplies the message list's data.
 */
package messagedata;

public interface MessageDataProvider {
}
