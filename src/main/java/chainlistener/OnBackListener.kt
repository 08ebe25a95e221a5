/*
 * Chain listener shape handed to a chain container.
 */
package chainlistener

interface OnBackListener
