/*
 * Context of a header or footer row of a chat list.
 */
package messagevo;

public class ViewModelContext {
}
