/*
 * Receives the outcome of a file policy check.
 */
package filepolicy;

public interface ValidateCallback {
}
