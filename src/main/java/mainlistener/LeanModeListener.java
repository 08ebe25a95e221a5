/*
 * Told when lean mode is turned on or off.
 */
package mainlistener;

public interface LeanModeListener {
}
