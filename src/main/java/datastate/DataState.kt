/*
 * The state of a load: in progress, empty, failed with an error, or holding data that replaces
 * (Refresh) or extends (LoadMore) what is shown.
 */
package datastate

sealed class DataState<T, E> {
    class Loading<T, E> : DataState<T, E>()
    class Empty<T, E> : DataState<T, E>()
    class Failure<T, E>(val value: E) : DataState<T, E>()
    class Refresh<T, E>(val value: T) : DataState<T, E>()
    class LoadMore<T, E>(val value: T) : DataState<T, E>()
}
