/*
 * A docs URL split into its pair: the host it is on and the path under it.
 */
package docsdomain

data class UserKvStore(val host: String, val path: String)
