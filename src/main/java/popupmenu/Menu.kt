/*
 * A popup menu shown over an activity.
 */
package popupmenu

interface Menu
