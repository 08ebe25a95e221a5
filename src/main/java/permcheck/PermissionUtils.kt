/*
 * Rules of the permission check: result codes (2 deny, 3 pass, 4 error), expiry, entity matching
 * (entity type 1 is tenant-wide and matches every entity), and the last result per permission type.
 */
package permcheck

import com.ss.android.lark.pb.authorization.AllPermissionData
import java.util.concurrent.ConcurrentHashMap

object PermissionUtils {
    /**
     * The result codes have gaps: 2 is deny, 3 is pass and 4 is error, and no other codes are
     * named here.
     */
    const val RESULT_DENY = 2
    const val RESULT_PASS = 3
    const val RESULT_ERROR = 4

    /**
     * Holds only the latest result for each permission type, so a second check of the same type
     * replaces the first.
     */
    val lastResults: MutableMap<Int, Int> = ConcurrentHashMap()

    @JvmStatic
    fun recordCheckResult(result: Int, permissionType: Int) {
        lastResults[permissionType] = result
    }

    /**
     * mexpire_time is multiplied by 1000 to compare it with epoch milliseconds, so 5 becomes 5000
     * ms. Data with no expiry time never expires.
     */
    @JvmStatic
    fun isExpired(data: AllPermissionData): Boolean =
        data.mexpire_time != null && data.mexpire_time * 1000 <= System.currentTimeMillis()

    /**
     * A missing type maps to -1.
     */
    @JvmStatic
    fun toPermissionType(permType: Int?): Int = permType ?: -1

    @JvmStatic
    fun toMatchRuleType(entityType: Int?): Int = if (entityType == 1) 1 else 2

    /**
     * Only 1 passes. A null or any other value gives RESULT_DENY.
     */
    @JvmStatic
    fun toPassResult(result: Int?): Int = if (result == 1) RESULT_PASS else RESULT_DENY

    /**
     * The entity types must be equal. For type 1 the id is ignored, so any id matches. For type 2
     * with object id "a" and asked id "b", the result is false.
     */
    @JvmStatic
    fun matchEntity(obj: AllPermissionData.PermissionObject, entityType: Int, entityId: String?): Boolean =
        obj.mentity_type == entityType && (toMatchRuleType(entityType) == 1 || obj.mentity_id == entityId)

    @JvmStatic
    fun matchCustomizedEntity(obj: AllPermissionData.PermissionObject, entityType: String?, entityId: String?): Boolean =
        obj.mcustomized_entity_type == entityType && obj.mentity_id == entityId

    @JvmStatic
    fun getErrorTypeDesc(errorCode: Int): String = when (errorCode) {
        0 -> "none"
        -1 -> "pull failed"
        else -> "error $errorCode"
    }
}
