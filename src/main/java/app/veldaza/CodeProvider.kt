/*
 * Supplies an optional integer code; value() may return null.
 */
package app.veldaza

interface CodeProvider {
    fun value(): Int?
}
