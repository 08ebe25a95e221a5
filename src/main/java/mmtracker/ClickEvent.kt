/*
 * A Minutes click event, tracked by its click name.
 */
package mmtracker

class ClickEvent(private val click: String) {
    fun track() {
        EventReporter.report("vc_minutes_click", EventParams.builder().click(click).build())
    }
}
