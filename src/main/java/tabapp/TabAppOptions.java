/*
 * How the tab host shows a tab app: its title bar height in pixels.
 */
package tabapp;

public class TabAppOptions {
    private final int titleBarHeight;

    public TabAppOptions(int titleBarHeight) {
        this.titleBarHeight = titleBarHeight;
    }

    public int getTitleBarHeight() {
        return titleBarHeight;
    }
}
