/*
 * Receives the result of an asynchronous operation.
 */
package io;

public interface Callback<T> {
}
