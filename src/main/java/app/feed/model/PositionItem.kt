/*
 * Carries a single integer position as a Positionable value.
 */
package app.feed.model

class PositionItem(val position: Int) : Positionable
