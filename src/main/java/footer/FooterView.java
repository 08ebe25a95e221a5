/*
 * A footer row of a thread list.
 */
package footer;

public interface FooterView {
}
