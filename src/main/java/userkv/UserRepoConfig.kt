/*
 * Names the meeting side's per-user key-value repo.
 */
package userkv

object UserRepoConfig {
    @JvmStatic
    fun repoName(): String = "vc_user_repo"
}
