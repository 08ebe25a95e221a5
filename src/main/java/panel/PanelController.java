/*
 * Controls the bottom panel of a chat screen.
 */
package panel;

public interface PanelController {
}
