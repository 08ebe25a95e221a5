/*
 * One signed-in user's meeting components: who the user is, its tenant, and the start-up call made
 * when the user comes online.
 */
package usercontext

interface UserComponentContext {
    val userId: String?
    val isMultiTenant: Boolean
    val tenantName: String?

    fun onCreate()
}
