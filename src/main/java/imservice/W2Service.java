/*
 * An IM SDK service handle looked up by ImSdkServices.
 */
package imservice;

public interface W2Service {
}
