/*
 * What the input box of a thread holds.
 */
package inputmodel;

public class MessageInputModel {
}
