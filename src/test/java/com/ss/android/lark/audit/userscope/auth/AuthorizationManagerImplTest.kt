package com.ss.android.lark.audit.userscope.auth

import android.os.Looper
import com.ss.android.lark.audit.AuditDependency
import com.ss.android.lark.audit.SecurityComplianceDependency
import com.ss.android.lark.pb.authorization.AllPermissionData
import com.ss.android.lark.pb.authorization.AllPermissionData.PermissionData
import com.ss.android.lark.pb.authorization.AllPermissionData.PermissionObject
import com.ss.android.lark.statistics.Statistics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthorizationManagerImplTest {
    private class Dependency(private val strict: Boolean, private val data: AllPermissionData?) : AuditDependency {
        override val securityComplianceDependency: SecurityComplianceDependency? = null
        override fun isStrictMode() = strict
        override fun fetchPermissionData() = data
    }

    private val callback = object : AuthDataCallback {
        override fun onDataUpdated(data: AllPermissionData?) = Unit
        override fun onPullFailed(errorCode: String, msg: String) = Unit
    }

    private fun started(strict: Boolean, data: AllPermissionData?) = AuthorizationManagerImpl(AuthDataServiceGlobalScope()).apply {
        init(RuntimeEnvironment.getApplication(), Dependency(strict, data), callback)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun checksAnswerFromPulledDataAndTheCallbackFires() {
        assertEquals(3, AuthorizationManagerImpl(AuthDataServiceGlobalScope()).checkPermission(10))
        val data = AllPermissionData(null, listOf(
            PermissionData(10, PermissionObject(2, "doc1", null), 2),
            PermissionData(11, PermissionObject(1, null, null), 2)
        ), listOf(PermissionData(11, PermissionObject(2, "doc9", null), 1)), null)
        val manager = started(false, data)
        assertEquals(2, manager.checkPermissionByEntity(10, 2, "doc1"))
        val report = Statistics.getSentEvents().last { it.name == "permission_check" }.params!!
        assertEquals("10:2:doc1", "${report.getInt("permission_type")}:${report.getInt("result")}:${report.getString("entity_id")}")
        assertEquals(3, manager.checkPermissionByEntity(11, 2, "doc9"))
        assertEquals(2, manager.checkPermissionByEntity(11, 2, "other"))
        var result = -1
        manager.checkPermissionWithCallback(10, 2, "doc1") { result = it }
        assertEquals(2, result)
    }

    @Test
    fun missingDataIsAnErrorOnlyInStrictMode() {
        assertEquals(3, started(false, null).checkPermission(10))
        val strict = started(true, null).checkPermissionPair(10)
        assertEquals(4, strict.first)
        assertEquals(-1, strict.second)
    }
}
