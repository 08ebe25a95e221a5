/*
 * The chat screen a message row lives in, as menu actions see it.
 */
package chatcontext;

public interface ChatContext {
}
