/*
 * Marker interface with no members, letting unrelated types share one type.
 */
package app.feed.model

interface Positionable
