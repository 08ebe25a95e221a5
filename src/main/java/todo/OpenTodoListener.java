/*
 * Told when the to-do drawer opens a to-do.
 */
package todo;

public interface OpenTodoListener {
}
