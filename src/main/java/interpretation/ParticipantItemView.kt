/*
 * Marks one participant row of the interpretation panel.
 */
package interpretation

interface ParticipantItemView
