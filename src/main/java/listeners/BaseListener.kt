/*
 * Marker for a listener interface a meeting control exposes.
 */
package listeners

interface BaseListener
