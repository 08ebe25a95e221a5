/*
 * One route of the app's router table.
 */
package router;

public class RouterEntry {
}
