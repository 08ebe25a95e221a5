/*
 * A presenter of an MVP screen.
 */
package presenter;

public interface IPresenter {
}
