/*
 * The annotation (sketch) layer over a shared screen: whether it is on.
 */
package sketch

class SketchController {
    var isSketchOn: Boolean = false
}
