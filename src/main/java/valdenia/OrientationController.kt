/*
 * Reads and sets an integer orientation value for its owner.
 */
package valdenia

interface OrientationController {
    fun getOrientation(): Int

    fun setOrientation(orientation: Int)
}
