/*
 * Extra settings of a chat the thread screen shows.
 */
package chatextra;

public class ChatExtra {
}
