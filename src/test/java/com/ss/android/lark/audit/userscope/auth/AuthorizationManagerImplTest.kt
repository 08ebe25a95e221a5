package com.ss.android.lark.audit.userscope.auth

import com.ss.android.lark.audit.AuditBackend
import com.ss.android.lark.pb.authorization.AllPermissionData
import com.ss.android.lark.pb.authorization.AllPermissionData.PermissionData
import com.ss.android.lark.pb.authorization.AllPermissionData.PermissionObject
import loader.ComponentLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AuthorizationManagerImplTest {
    /** The start's permission check service after it pulled what the backend holds. */
    private fun pulled(strict: Boolean, data: AllPermissionData?): AuthorizationManager {
        AuditBackend.strictMode = strict
        AuditBackend.permissionData = data
        val manager = ComponentLoader.getAppComponent(RuntimeEnvironment.getApplication(), AuthorizationManager::class.java)
        manager.clearData()
        manager.pullData()
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
        return manager
    }

    @Test
    fun checksAnswerFromPulledDataAndTheCallbackFires() {
        val data = AllPermissionData(null, listOf(
            PermissionData(10, PermissionObject(2, "doc1", null), 2),
            PermissionData(11, PermissionObject(1, null, null), 2)
        ), listOf(PermissionData(11, PermissionObject(2, "doc9", null), 1)), null)
        val manager = pulled(false, data)
        assertEquals(2, manager.checkPermissionByEntity(10, 2, "doc1"))
        assertEquals(3, manager.checkPermissionByEntity(11, 2, "doc9"))
        assertEquals(2, manager.checkPermissionByEntity(11, 2, "other"))
        var result = -1
        manager.checkPermissionWithCallback(10, 2, "doc1") { result = it }
        assertEquals(2, result)
    }

    @Test
    fun missingDataIsAnErrorOnlyInStrictMode() {
        assertEquals(3, pulled(false, null).checkPermission(10))
        val strict = pulled(true, null).checkPermissionPair(10)
        assertEquals(4, strict.first)
        assertEquals(-1, strict.second)
    }
}
