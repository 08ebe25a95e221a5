/*
 * Internal settings: feature and cache switches, plus the IconLoader to use.
 */
package icon

internal interface IconConfig {

    val isEnabled: Boolean

    fun loader(): IconLoader

    val isCacheEnabled: Boolean
}
