/*
 * Answers permission checks against the permission data cached by the injected data service, and
 * forwards lifecycle, network and debug actions to that service. A check first returns 3 at once
 * when the dependency's audit setting lists the permission type. Otherwise it matches entries in
 * the cached data, and missing or expired data yields 4 and schedules a re-pull after 300 ms.
 * handleCheckResult turns 4 into 3 unless the service is in strict mode, and the final value is
 * recorded, logged and reported. init must run first: until it stores a context, every public
 * check returns 3 and state callbacks are ignored.
 */
package com.ss.android.lark.audit.userscope.auth

import android.content.Context
import android.util.Pair
import com.ss.android.lark.audit.AuditDependency
import com.ss.android.lark.audit.CheckResultCallback
import com.ss.android.lark.audit.network.EasyNetworkState
import com.ss.android.lark.audit.utils.Trigger
import com.ss.android.lark.log.Log
import com.ss.android.lark.pb.authorization.AllPermissionData
import debugmsg.DebugMessenger
import javax.inject.Inject
import javax.inject.Singleton
import permcheck.PermissionReporter
import permcheck.PermissionUtils

/**
 * A single scoped instance whose context and dependency stay null until init, so all check state
 * before then comes from the null context guards.
 */
@Singleton
class AuthorizationManagerImpl @Inject constructor(
    private val dataService: AuthDataServiceGlobalScope
) : AuthorizationManager {

    /**
     * Set only by init. A null value is how every public check and state callback detects an
     * uninitialised manager, and it is also handed to DebugMessenger.
     */
    private var context: Context? = null
    /**
     * Read on every check for the set of permission types that bypass matching. While null, the
     * null-propagating chain compares null with true, so nothing is bypassed.
     */
    private var auditDependency: AuditDependency? = null


    /**
     * Numeric-entity pipeline: bypass, then operate and extended matching, then the strict-mode
     * mapping. The mapped value, not the raw match result, is what gets recorded, logged and
     * reported. The bypass return of 3 skips all three.
     */
    private fun checkPermissionByIntEntity(
        currPermissionData: AllPermissionData?,
        permissionType: Int,
        entityType: Int,
        entityId: String?
    ): Int {
        // 入参 entityType 是数字
        if(auditDependency?.securityComplianceDependency?.getLscSettingAuditValue()?.contains(permissionType) == true){
            return 3
        }
        val result = handleCheckResult(
            matchOperatePermission(
                currPermissionData,
                permissionType,
                entityType,
                entityId
            )
        )
        PermissionUtils.recordCheckResult(result, permissionType)
        val msg =
            "checkFromPermissionData, permissionType is $permissionType, entityType is $entityType, entityId is $entityId, result is $result"
        Log.i("AuditPerm_Manager", msg)
        PermissionReporter.report(permissionType, result, entityType.toString(),entityId)
        return result
    }

    /**
     * Same pipeline as checkPermissionByIntEntity, but it matches only the customized list and
     * takes the entity type as a string, which goes to the reporter unchanged.
     */
    private fun checkPermissionByStringEntity(
        currPermissionData: AllPermissionData?,
        permissionType: Int,
        entityType: String?,
        entityId: String?
    ): Int {
        // 入参 entityType 是String
        if(auditDependency?.securityComplianceDependency?.getLscSettingAuditValue()?.contains(permissionType) == true){
            return 3
        }
        val result = handleCheckResult(
            matchCustomizedPermission(
                currPermissionData,
                permissionType,
                entityType,
                entityId
            )
        )
        PermissionUtils.recordCheckResult(result, permissionType)
        val msg =
            "checkFromPermissionData, permissionType is $permissionType, entityType is $entityType, entityId is $entityId, result is $result"
        Log.i("AuditPerm_Manager", msg)
        PermissionReporter.report(permissionType, result, entityType,entityId)
        return result
    }


    /**
     * Used only when no entry matched. A cleared permission type gives 4 and schedules a forced
     * pull 300 ms out; any other type gives 3. A missing key counts as not cleared, because only
     * an exact true takes the first branch.
     */
    private fun handleClearedPermission(permissionType: Int): Int {
        return if (dataService.clearedStates()[permissionType] == true) {
            val msg =
                "doCheck permission_type is cleared and response failed, permissionType= ${permissionType}"
            Log.i("AuditPerm_Manager", msg)

            dataService.schedulePullData(300L, true, Trigger.NO_RESPONSE)

            4
        } else {

            3
        }
    }

    /**
     * The first hit wins, in this order: exact entity matches in the operate list, then in the
     * extended list, then type-only fallback matches in the operate list, then in the extended
     * list. So an exact extended entry beats a fallback operate entry of the same type. Entries
     * with a null type or object are skipped in every pass.
     */
    private fun matchOperatePermission(
        currPermissionData: AllPermissionData?,
        permissionType: Int,
        entityType: Int,
        entityId: String?
    ): Int {

        // Without data no rule can be matched, so 4 is returned after a forced pull is scheduled
        // 300 ms out.
        if (currPermissionData == null) {

            Log.i("AuditPerm_Manager", "doCheck permission_data is null")
            dataService.schedulePullData(300L, true, Trigger.NO_RESPONSE)

            return 4
        }

        // -------------------------------------- 本地缓存已过期
        if (PermissionUtils.isExpired(currPermissionData)) {
            // Expired data returns before any matching, so its rules are never applied here.
            val msg = "permission data expired at ${currPermissionData.mexpire_time}"

            Log.i("AuditPerm_Manager", msg)
            dataService.schedulePullData(300L, true, Trigger.NO_RESPONSE)

            return 4
        }

        // -------------------------------------- 普通权限点匹配
        currPermissionData.moperate_permission_data?.let {
            for (item in it) {
                if (item?.mperm_type != null && item?.mobject != null) {
                    if (PermissionUtils.toPermissionType(item.mperm_type) == permissionType
                        && PermissionUtils.matchEntity(item.mobject, entityType, entityId)
                    ) {
                        //只区分通过与不通过两种情况
                        return PermissionUtils.toPassResult(item.mresult)
                    }
                }
            }
        }

        // -------------------------------------- 扩展权限点匹配

        currPermissionData.mextended_operate_permission_data?.let {
            for (item in it) {
                if (item?.mperm_type != null && item?.mobject != null) {
                    if (PermissionUtils.toPermissionType(item.mperm_type) == permissionType
                        && PermissionUtils.matchEntity(item.mobject, entityType, entityId)
                    ) {
                        //只区分通过与不通过两种情况
                        return PermissionUtils.toPassResult(item.mresult)
                    }
                }
            }
        }

        // -------------------------------------- 兜底逻辑，普通权限点全部匹配（仅匹配 permission_type）

        currPermissionData.moperate_permission_data?.let {
            for (item in it) {
                if (item?.mperm_type != null && item?.mobject != null) {
                    // This pass ignores entityType and entityId. Any entry of the requested type
                    // whose object entity type maps to match rule 1 applies to every entity.
                    if (PermissionUtils.toPermissionType(item.mperm_type) == permissionType
                        && PermissionUtils.toMatchRuleType(item.mobject.mentity_type) == 1
                    ) {
                        return PermissionUtils.toPassResult(item.mresult)
                    }
                }
            }
        }


        // -------------------------------------- 兜底逻辑，扩展权限点全部匹配（仅匹配 permission_type）

        currPermissionData.mextended_operate_permission_data?.let {
            for (item in it) {
                if (item?.mperm_type != null && item?.mobject != null) {
                    if (PermissionUtils.toPermissionType(item.mperm_type) == permissionType
                        && PermissionUtils.toMatchRuleType(item.mobject?.mentity_type) == 1
                    ) {
                        return PermissionUtils.toPassResult(item.mresult)
                    }
                }
            }
        }

        // Nothing matched in any pass, so the cleared-state flag decides between 4 and 3.
        return handleClearedPermission(permissionType)
    }


    /**
     * Null data and data without a customized list are both treated as missing. There is no
     * extended or type-only fallback on this path.
     */
    private fun matchCustomizedPermission(
        currPermissionData: AllPermissionData?,
        permissionType: Int,
        entityType: String?,
        entityId: String?
    ): Int {

        if (currPermissionData?.mcustomized_operate_permission_data == null) {

            Log.i("AuditPerm_Manager", "doCheck permission_data is null")
            dataService.schedulePullData(300L, true, Trigger.NO_RESPONSE)

            return 4
        }

        // -------------------------------------- 本地缓存已过期 ------------------------
        if (PermissionUtils.isExpired(currPermissionData)) {
            val msg = "permission data expired at ${currPermissionData.mexpire_time}"

            Log.i("AuditPerm_Manager", msg)
            dataService.schedulePullData(300L, true, Trigger.NO_RESPONSE)

            return 4
        }

        // -------------------------------------- 自定义权限点匹配 ------------------------

        currPermissionData.mcustomized_operate_permission_data?.forEach { item ->
            if (item?.mperm_type != null && item?.mobject != null) {
                // The type is compared first, so matchCustomizedEntity runs only for entries of
                // the requested type.
                if (PermissionUtils.toPermissionType(item.mperm_type) == permissionType) {
                    if (PermissionUtils.matchCustomizedEntity(item.mobject, entityType, entityId)) {
                        //只区分通过与不通过两种情况
                        return PermissionUtils.toPassResult(item.mresult)
                    }
                }
            }
        }

        return handleClearedPermission(permissionType)
    }


    /**
     * Maps the raw match result. When strict mode is off, 4 becomes 3 and is only logged. When
     * strict mode is on, 4 is kept, and the description of the service's last error code is posted
     * to the debug messenger and logged. Other values pass through unchanged.
     */
    private fun handleCheckResult(result: Int): Int {
        // 4 表示检查出错
        if (result == 4 && !dataService.isStrictMode()) {
            Log.i("AuditPerm_Manager", "[doCheckResult]: ERROR , [strictMode]: false")
            return 3
        } else if (result == 4) {
            DebugMessenger.getInstance(context).post("ErrorType: " + PermissionUtils.getErrorTypeDesc(dataService.lastErrorCode()));
            Log.i("AuditPerm_Manager", "ErrorType: " + PermissionUtils.getErrorTypeDesc(dataService.lastErrorCode()));
        }
        return result
    }

    /**
     * The service gets its dependency and callback before its own init. The context is stored
     * last, so isInit stays false and checks keep returning 3 until the whole setup has run.
     */
    override fun init(context: Context, auditDependency: AuditDependency, callback: AuthDataCallback) {
        dataService.setAuditDependency(auditDependency);
        dataService.setCallback(callback);
        dataService.init();

        this.auditDependency = auditDependency
        this.context = context
        Log.i("AuditPerm_Manager", "dataService init done.")
    }

    /**
     * Initialisation is signalled by the context alone.
     */
    override fun isInit(): Boolean {
        return context != null
    }


    /**
     * Delegates with entity type 1 and no entity id.
     */
    override fun checkPermission(permissionType: Int): Int {
        if (context == null) {
            return 3;
        }
        return checkPermissionByEntity(
            permissionType,
            1,
            null
        );
    }

    /**
     * Reads the service's current data once per call and passes that snapshot to the
     * numeric-entity pipeline.
     */
    override fun checkPermissionByEntity(permissionType: Int, entityType: Int, entityId: String?): Int {
        if (context == null) {
            return 3;
        }
        val currPermissionData = dataService.currentPermissionData()

        return checkPermissionByIntEntity(
            currPermissionData, permissionType, entityType, entityId
        );
    }


    override fun checkPermissionWithCallback(permissionType: Int, entityType: Int, entityId: String?,
                                                       onCheckResultCallback: CheckResultCallback){
        onCheckResultCallback.onCheckResult(checkPermissionByEntity(permissionType, entityType, entityId))
    }

    /**
     * Requests a forced pull 100 ms out with trigger OTHER, sooner than the 300 ms used after
     * failed checks.
     */
    override fun pullData() {
        val triggerType = Trigger.OTHER
        dataService.schedulePullData(100L, true, triggerType)
        DebugMessenger.getInstance(context).post("Pull Data exe~")
    }

    /**
     * Reports a pull failure to the service with code "9999" and a debug message, then posts a
     * notice.
     */
    override fun simulatePullDataFailure() {
        dataService.onPullDataFailed("9999","debug simulate pullDataFail","",false);
        DebugMessenger.getInstance(context).post("Pull Data Failed exe~")
    }

    override fun clearData() {
        dataService.clearData();
        DebugMessenger.getInstance(context).post("Clear Data exe~")
    }



    /**
     * Ignored before init, so the service only receives state changes after its own init has run.
     */
    override fun onNetworkStateChanged(currNetworkState: EasyNetworkState) {
        if (context == null) {
            return
        }
        dataService.onNetworkStateChanged(currNetworkState)
    }

    override fun onForegroundChanged(isForeground: Boolean) {
        if (context == null) {
            return
        }
        dataService.onForegroundChanged(isForeground)
    }



    /**
     * Returns the result and an error code as a pair. Before init the pair is (3, 0).
     */
    override fun checkPermissionPair(permissionType: Int): Pair<Int, Int>{
        if (context == null) {
            return Pair(3, 0)
        }
        return checkPermissionPairByEntity(
            permissionType,
            1,
            null
        )
    }

    /**
     * The second element is the service's last error code, read right after the check, but only
     * when the result is 4; otherwise it is 0. Example: result 4 with a last error code of 7 gives
     * (4, 7), and result 3 gives (3, 0).
     */
    override fun checkPermissionPairByEntity(permissionType: Int,
                                                       entityType: Int,
                                                       entityId: String?) : Pair<Int, Int> {
        if (context == null) {
            return Pair(3, 0)
        }
        val resultCode = checkPermissionByEntity(permissionType, entityType, entityId)
        val finalCode = dataService.lastErrorCode()
        return Pair(resultCode, if (resultCode == 4) {
            finalCode
        } else {
            0
        })
    }

    /**
     * Same pairing rule as checkPermissionPairByEntity, but it runs the string-entity pipeline on
     * a fresh snapshot of the service's data.
     */
    override fun checkPermissionPairByStringEntity(permissionType: Int,
                                                             entityType: String?,
                                                             entityId: String?) : Pair<Int, Int> {
        if (context == null) {
            return Pair(3, 0)
        }
        val currPermissionData = dataService.currentPermissionData()

        val resultCode = checkPermissionByStringEntity(
            currPermissionData, permissionType, entityType, entityId
        );
        val finalCode = dataService.lastErrorCode()
        return Pair(resultCode, if (resultCode == 4) {
            finalCode
        } else {
            0
        })
    }


}
