/*
 * Keeps a record of each permission check result that is reported.
 */
package permcheck

import java.util.concurrent.CopyOnWriteArrayList

object PermissionReporter {
    val reports: MutableList<String> = CopyOnWriteArrayList()

    @JvmStatic
    fun report(permissionType: Int, result: Int, entityType: String?, entityId: String?) {
        reports.add("$permissionType:$result:$entityType:$entityId")
    }
}
