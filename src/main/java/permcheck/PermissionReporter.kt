/*
 * Reports each permission check result to the analytics host.
 */
package permcheck

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/**
 * Sends one permission_check event per call. The result code goes in as given, for example 3 for
 * pass. A null entity type or id leaves that key out of the event.
 */
object PermissionReporter {
    @JvmStatic
    fun report(permissionType: Int, result: Int, entityType: String?, entityId: String?) {
        Statistics.sendEvent("permission_check", JSONObject().put("permission_type", permissionType).put("result", result)
            .put("entity_type", entityType).put("entity_id", entityId))
    }
}
