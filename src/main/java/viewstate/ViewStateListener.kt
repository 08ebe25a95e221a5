/*
 * Listens to a meeting view's shown/hidden state.
 */
package viewstate

interface ViewStateListener
