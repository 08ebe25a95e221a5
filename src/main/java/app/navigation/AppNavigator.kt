/*
 * Declares calls that open a user profile or a URL.
 */
package app.navigation

import android.content.Context

interface AppNavigator {
    fun openProfile(context: Context, userId: String)
    fun openUrl(context: Context, url: String)
}
