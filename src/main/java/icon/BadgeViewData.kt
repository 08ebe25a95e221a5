/*
 * Holds badge offsets, both -1 by default, and a border width of 2.
 */
package icon

class BadgeViewData {
    private var offsetX = -1
    private var offsetY = -1
    private var borderWidth = 2
}
