/*
 * A chat list row's view data, with its content view data of type T.
 */
package messagevo;

public interface ChatBaseViewModel<T> {
    String getId();
}
