/*
 * A message sender as a row shows it.
 */
package messagevo;

public class ChatterVO {
}
