/*
 * The loading state of the arrange-time screen.
 */
package arrangestate

enum class ArrangeTimeState { LOADING, LOADED, EMPTY, ERROR }
