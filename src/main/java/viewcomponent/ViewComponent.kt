/*
 * A self-contained part of the meeting screen's view.
 */
package viewcomponent

interface ViewComponent
