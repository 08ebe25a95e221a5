/*
 * The menu of a thread.
 */
package menu;

public class ThreadMenu {
}
