/*
 * Stand-in for the web engine's H5 container: keeps the url of every page it is asked to open.
 */
package h5api

import h5page.H5PageArgs
import h5page.H5PageContext
import java.util.concurrent.CopyOnWriteArrayList

class H5ApiImpl : H5Api {
    override fun startH5Page(context: H5PageContext, args: H5PageArgs) {
        opened.add(args.args.getString("u"))
    }

    companion object {
        @JvmField
        val opened = CopyOnWriteArrayList<String?>()
    }
}
