/*
 * A shared content's view (screen share, whiteboard) as the meeting's content area holds it.
 */
package sharecontent

interface ShareContentView
