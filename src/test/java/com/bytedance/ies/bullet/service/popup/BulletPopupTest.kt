/*
 * The popup service start-up makes, hands to the Bullet core and registers: the main screen's
 * entry opens a popup through it, tagged as a popup view and listed as active; a context that is
 * no FragmentActivity gives false.
 */
package com.bytedance.ies.bullet.service.popup

import android.net.Uri
import android.os.Looper
import com.bytedance.ies.bullet.core.BulletCoreManager
import com.bytedance.ies.bullet.service.base.impl.ContextProviderManager
import com.ss.android.lark.main.app.MainEntries
import com.ss.android.lark.utils.ApiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import popupapi.PopupService
import popupparams.PopupOpenParams

@RunWith(RobolectricTestRunner::class)
class BulletPopupTest {
    private val service get() = BulletCoreManager.getDefault()!!.getPopupService()

    @Test
    fun theMainScreenEntryOpensATaggedActivePopupThroughTheService() {
        MainEntries.tap("Popup")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("popup", ContextProviderManager.getInstance().getContextMap("main")!!["view_type"])
        assertEquals("lark://bullet/popup?session_id=main", service.getPopupFragments().first().model!!.schema.toString())
        assertSame(service, ApiUtils.getApi(PopupService::class.java))
    }

    @Test
    fun openPopupOnANonFragmentActivityIsFalse() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(service.openPopup(app, Uri.parse("x://popup/page?session_id=s1"), PopupOpenParams()))
    }

    @Test
    fun titleBarInflatesAndKeepsAnEarlierTitle() {
        val bar = PopupTitleBar(RuntimeEnvironment.getApplication())
        bar.setDefaultTitle("T")
        bar.setDefaultTitle("U")
        assertEquals("T", bar.getTitleView()!!.text.toString())
    }
}
