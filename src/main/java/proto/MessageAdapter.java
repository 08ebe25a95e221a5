/* Marker for a Wire adapter of a generated message; it declares no members. */
package proto;

public interface MessageAdapter<T> {
}
