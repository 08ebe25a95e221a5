/*
 * Where in a document a message is anchored, if anywhere.
 */
package anchor;

public class AnchorInfo {
}
