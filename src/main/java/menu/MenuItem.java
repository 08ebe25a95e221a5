/*
 * An item of a thread screen's menu.
 */
package menu;

public class MenuItem {
}
