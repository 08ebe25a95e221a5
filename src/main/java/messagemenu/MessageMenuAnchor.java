/*
 * Where a message menu is anchored on screen.
 */
package messagemenu;

public class MessageMenuAnchor {
}
