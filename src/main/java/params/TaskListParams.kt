/*
 * Values of the "location" field of todo analytics events.
 */
package params

import hitpoint.HitPointParam

/**
 * The constants span three keys: source (menu, view), location (task_card, in_section,
 * default_location, bottom_button) and is_in_center, whose values are the strings true and false
 * rather than booleans.
 */
object TaskListParams {
    @JvmField
    val FROM_MENU = HitPointParam("source", "menu")

    @JvmField
    val TASK_CARD = HitPointParam("location", "task_card")

    @JvmField
    val FROM_VIEW = HitPointParam("source", "view")

    @JvmField
    val IN_CENTER = HitPointParam("is_in_center", "true")

    @JvmField
    val NOT_IN_CENTER = HitPointParam("is_in_center", "false")

    @JvmField
    val IN_SECTION = HitPointParam("location", "in_section")

    @JvmField
    val DEFAULT_LOCATION = HitPointParam("location", "default_location")

    @JvmField
    val BOTTOM_BUTTON = HitPointParam("location", "bottom_button")
}
