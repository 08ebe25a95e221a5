/*
 * Reads the distribution channel the app was installed from.
 */
package channel;

public interface ChannelParser {
}
