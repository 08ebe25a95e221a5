/*
 * Hears the view events of a meeting content view.
 */
package viewevent

interface ViewEventListener
