/*
 * Callback with one method that receives a boolean result.
 */
package app.dependency;

public interface BooleanCallback {
    void onResult(boolean result);
}
