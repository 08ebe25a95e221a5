/*
 * openPopup's branches: a context that is no FragmentActivity gives false; an activity with the
 * engine core shows the popup, tags its session as a popup view and lists it as active.
 */
package com.bytedance.ies.bullet.service.popup

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.bullet.service.base.impl.ContextProviderManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import popupparams.PopupOpenParams

@RunWith(RobolectricTestRunner::class)
class BulletPopupTest {
    private val service = PopupServiceImpl(null)
    private val schema = Uri.parse("x://popup/page?session_id=s1")

    @Test
    fun openPopupOnANonFragmentActivityIsFalse() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(service.openPopup(app, schema, PopupOpenParams()))
    }

    @Test
    fun openPopupShowsATaggedActivePopup() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(service.openPopup(activity, schema, PopupOpenParams()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("popup", ContextProviderManager.getInstance().getContextMap("s1")!!["view_type"])
        assertEquals(schema, service.getPopupFragments().single().model!!.schema)
    }

    @Test
    fun titleBarInflatesAndKeepsAnEarlierTitle() {
        val bar = PopupTitleBar(RuntimeEnvironment.getApplication())
        bar.setDefaultTitle("T")
        bar.setDefaultTitle("U")
        assertEquals("T", bar.getTitleView()!!.text.toString())
    }
}
