/*
 * Hears whether a requested Android permission was granted.
 */
package permission

interface PermissionCallback {
    fun onResult(granted: Boolean)
}
