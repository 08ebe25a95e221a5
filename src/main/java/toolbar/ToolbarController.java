/*
 * Controls the toolbar of a chat screen.
 */
package toolbar;

public interface ToolbarController {
}
