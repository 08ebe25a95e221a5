/*
 * A controller of a chat screen that message actions can reach.
 */
package controller;

public interface ChatController {
}
