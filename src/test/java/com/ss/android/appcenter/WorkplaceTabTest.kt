/*
 * The workplace tab from the main screen: the legacy page with its blocks rendered, mounted,
 * updated, and their menu clicks and container sizes sent on to the blocks' pages; app links routed to a template (path and query split), and
 * the links that cannot be routed.
 */
package com.ss.android.appcenter

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.Button
import app.blockit.BlockComponentView
import blockinfo.BlockInfo
import blockitapi.BlockitApi
import blockmenu.BlockMenuItem
import com.larksuite.component.blockit.core.BlockUpdateListener
import com.ss.android.appcenter.business.tab.business.WorkplaceRouterFragment
import com.ss.android.appcenter.business.tab.gadget.AppCenterWebFragment
import com.ss.android.appcenter.engine.WorkplaceServer
import com.ss.android.lark.appcenter.wrapper.impl.tab.WorkplaceTabActivity
import com.ss.android.lark.main.app.MainActivity
import legacyworkplace.LegacyWorkplaceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import templateinfo.TemplateInfo

@RunWith(RobolectricTestRunner::class)
class WorkplaceTabTest {
    /**
     * WorkplaceServer's state is static, so each test resets it. This clears the legacy blocks,
     * unsets the current template, and registers web templates W and W2.
     */
    @Before
    fun backend() {
        WorkplaceServer.legacyBlocks.clear()
        WorkplaceServer.currentTemplateId = null
        WorkplaceServer.putTemplate(TemplateInfo("W", TemplateInfo.TYPE_WEB, "Home", "https://w.example.com/"))
        WorkplaceServer.putTemplate(TemplateInfo("W2", TemplateInfo.TYPE_WEB, "Sales", "https://w2.example.com/"))
    }

    /**
     * Opens the tab as a user would: click the single Workplace button on the main screen, take
     * the started intent, optionally attach the link as its data, and set up WorkplaceTabActivity
     * with it. single() fails if no Workplace button or more than one is found.
     */
    private fun openTabActivity(link: String? = null): ActivityController<WorkplaceTabActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val found = ArrayList<View>()
        main.window.decorView.findViewsWithText(found, "Workplace", View.FIND_VIEWS_WITH_TEXT)
        (found.single() as Button).performClick()
        // The link goes into the intent's data before the tab activity is built, so the tab sees
        // it on its first start.
        val intent = shadowOf(main).nextStartedActivity.apply { if (link != null) data = Uri.parse(link) }
        assertEquals(WorkplaceTabActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(WorkplaceTabActivity::class.java, intent).setup()
    }

    /**
     * Idling the main looper lets the page work the router posts run before the test looks at the
     * child page.
     */
    private fun openTab(link: String? = null): WorkplaceRouterFragment {
        val tab = openTabActivity(link).get().tab as WorkplaceRouterFragment
        ShadowLooper.idleMainLooper()
        return tab
    }

    /**
     * single() also checks that the router shows exactly one child page.
     */
    private fun page(tab: WorkplaceRouterFragment) = tab.childFragmentManager.fragments.single()

    @Test
    fun legacyPageRendersMountsUpdatesAndAnswersBlockMenus() {
        // Three blocks of two types, with tA used twice, let the preload check below show that
        // types are not repeated.
        listOf(BlockInfo("a1", "tA", "app"), BlockInfo("a2", "tA", "app"), BlockInfo("b1", "tB", "app")).forEach { WorkplaceServer.legacyBlocks.add(it) }
        val legacy = page(openTab()) as LegacyWorkplaceFragment
        assertEquals(3, legacy.blocks.size)
        val deadline = System.currentTimeMillis() + 5000
        // The test polls PRELOADS for up to 5 seconds, in 10 ms steps, instead of reading it once.
        while (BlockitApi.PRELOADS.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // A single preload batch should list tA and tB once each, in the order the blocks were
        // added.
        assertEquals(listOf("tA", "tB"), BlockitApi.PRELOADS.single().map { it.blockTypeID })

        val block = legacy.blocks[0] as BlockComponentView
        var updated = false
        block.setBlockitListener(com.larksuite.component.blockit.core.BlockitHandle().apply { updateListener = BlockUpdateListener { updated = true } })
        // updated is asserted on the next line, so notifyUpdate must call the listener before it
        // returns.
        block.notifyUpdate()
        assertTrue(updated)
        // The menu item has a null name; the result recorded under a1 should still carry the
        // item's key, "share".
        BlockitApi.tapMenu("a1", BlockMenuItem().apply { key = "share"; iconUrl = "i"; name = null })
        assertEquals("share", BlockitApi.RESULTS.last { it.key == "a1" }.value.getString("key"))
        val container = legacy.view!!.let { it as android.view.ViewGroup }.getChildAt(0)
        // The first child is laid out 100 px taller, and the last result should be a1's, reporting
        // the container's new height.
        container.layout(0, 0, container.width, container.height + 100)
        val resized = BlockitApi.RESULTS.last()
        assertEquals("a1", resized.key)
        assertEquals(container.height, resized.value.getInt("height"))
    }

    @Test
    fun appLinkOpensItsTemplateWithThePathAndQueryOfThePathSplit() {
        // The current template is W, but the link below names W2, so the link has to switch
        // templates.
        WorkplaceServer.currentTemplateId = "W"
        // The path parameter is URL-encoded home?a=1&b=2. The loaded URL takes /home as its path,
        // a=1 and b=2 as query parameters, and keeps from=chat from the link.
        val tab = openTab("sslocal://applink?id=W2&path=home%3Fa%3D1%26b%3D2&from=chat")
        val web = page(tab) as AppCenterWebFragment
        val loaded = Uri.parse(shadowOf(web.view as WebView).lastLoadedUrl)
        assertEquals("/home", loaded.path)
        assertEquals("1", loaded.getQueryParameter("a"))
        assertEquals("2", loaded.getQueryParameter("b"))
        assertEquals("chat", loaded.getQueryParameter("from"))
    }

    @Test
    fun aRecreatedTabShowsOnePageAndDoesNotRunItsLinkAgain() {
        WorkplaceServer.currentTemplateId = "W"
        // This link has no id, so routing it shows one toast.
        val screen = openTabActivity("sslocal://applink?foo=1")
        ShadowLooper.idleMainLooper()
        // Recreating the activity should restore the tab with a single fragment and show no second
        // toast, so the link is not handled again.
        val activity = screen.recreate().get()
        ShadowLooper.idleMainLooper()
        assertEquals(1, activity.supportFragmentManager.fragments.size)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun linksThatCannotBeRoutedShowWhy() {
        // A link without an id cannot be redirected, so the redirect-failed message is shown.
        val tab = openTab("sslocal://applink?foo=1")
        assertEquals(tab.getString(com.ss.android.lark.resources.R.string.OpenPlatform_WpApplink_RedirectFailedErr), ShadowToast.getTextOfLatestToast())
        // With id W2 and no current template set in backend(), the launch-failed message is shown.
        tab.execCommand(android.os.Bundle().apply { putString("appLink", "sslocal://applink?id=W2") })
        assertEquals(tab.getString(com.ss.android.lark.resources.R.string.OpenPlatform_WpApplink_LaunchFailedErr1), ShadowToast.getTextOfLatestToast())
    }
}
