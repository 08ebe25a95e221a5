/*
 * Data an extension bar above the keyboard shows.
 */
package keyboardtop;

public class ExtendData {
}
