/*
 * Listener shapes that meeting modules register with the root control: a page listener hears the
 * meeting content move to another page.
 */
package modulelistener

interface ModuleListener {
    interface PageListener {
        fun onPageChanged(page: Int)
    }
}
