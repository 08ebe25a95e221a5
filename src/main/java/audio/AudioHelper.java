/*
 * Plays audio messages of a screen.
 */
package audio;

public class AudioHelper {
}
