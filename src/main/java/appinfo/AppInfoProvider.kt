/*
 * Gives the id of the app a component belongs to.
 */
package appinfo

interface AppInfoProvider {
    fun getAppId(): String?
}
