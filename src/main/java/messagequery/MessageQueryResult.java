/*
 * Messages answered for a query object.
 */
package messagequery;

public class MessageQueryResult {
}
