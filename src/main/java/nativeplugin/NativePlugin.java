/*
 * Sets up a native keyboard plugin.
 */
package nativeplugin;

public interface NativePlugin {
}
