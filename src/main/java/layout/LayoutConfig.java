/*
 * How a chat list lays out its rows.
 */
package layout;

public class LayoutConfig {
}
