/* Marker for a Wire builder of a generated message; it declares no members. */
package proto;

public interface SecurityMessageBuilder<T> {
}
