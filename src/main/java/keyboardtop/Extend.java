/*
 * One extension bar shown above the keyboard.
 */
package keyboardtop;

public interface Extend {
}
