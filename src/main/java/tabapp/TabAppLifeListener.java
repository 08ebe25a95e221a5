/*
 * Hears the tab app's life: shown and hidden.
 */
package tabapp;

public interface TabAppLifeListener {
    void onTabShown();

    void onTabHidden();
}
