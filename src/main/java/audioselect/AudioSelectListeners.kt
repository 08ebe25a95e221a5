/*
 * Listeners of the audio choice list.
 */
package audioselect

class AudioSelectListeners {
    interface AudioSelectClickListener {
        fun onItemClick(position: Int)
    }
}
