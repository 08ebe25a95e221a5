/*
 * The work-item pre-request as the app runs it: a detail URL opened through the H5 service is
 * turned into its requests and sent, the shown page's exposure is claimed by the work-item scene,
 * and a URL of another shape gives none.
 */
package app.prerequest

import app.prerequest.workitem.WorkItemDetailPreRequest
import com.ss.android.lark.featuregating.FeatureGatingModule
import com.ss.android.lark.meego.userstrategy.settings.MeegoUserStrategyConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prerequest.PreRequestClient
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import api.H5RequestContext
import api.H5RequestParams
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.larksuite.component.dybrid.h5api.H5Service
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import app.webview.WebPageActivity

@RunWith(RobolectricTestRunner::class)
class PreRequestManagerTest {
    @Test
    fun storyDetailUrlIsPreRequested() {
        FeatureGatingModule.getFeatureGatingService().setEnable("lark.meego.prerequest.enable", true)
        MeegoUserStrategyConfig.update(MeegoUserStrategyConfig(limit = 10, projectKeys = mapOf("p1" to "pk")))
        // The sent list is static and collects requests across tests, so it is cleared before
        // counting.
        PreRequestClient.sent.clear()

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ClaymoreServiceLoader.loadFirst(H5Service::class.java)
            .openPage(H5RequestContext(host), H5RequestParams(Bundle().apply { putString("url", "https://h/p1/story/x/42?tab_key=t") }))

        // Requests arrive off the calling thread, so the test polls for up to five seconds until
        // all four are recorded.
        val deadline = System.currentTimeMillis() + 5000
        while (PreRequestClient.sent.size < 4 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val sent = PreRequestClient.sent
        // From the path p1/story/x/42, project p1 maps to key pk, story is the type and 42 the id.
        // Every key uses pk except the all-in-one key, which keeps the raw p1.
        assertEquals(
            listOf("detail_pk_story_42_detail", "detail_p1_story_42_detail_all_in_one", "detail_pk_story_42_workflow", "detail_pk_story_42_workflow_v2"),
            sent.map { it.hashKey })
        assertEquals("/goapi/v2/projects/pk/work_item/story/42", sent[0].url)
        // The all-in-one request's body holds exactly one module, whose params mark the first
        // screen and carry tab_key taken from the URL query.
        val params = (sent[1].body!!["modules"] as List<*>).single() as Map<*, *>
        assertEquals(mapOf("first_screen" to true, "tab_key" to "t"), params["params"])
    }

    @Test
    fun theShownPageExposesItsUrlToTheSceneThatClaimsIt() {
        FeatureGatingModule.getFeatureGatingService().setEnable("lark.meego.prerequest.enable", true)
        MeegoUserStrategyConfig.update(MeegoUserStrategyConfig(limit = 10, projectKeys = mapOf("p1" to "pk")))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ClaymoreServiceLoader.loadFirst(H5Service::class.java)
            .openPage(H5RequestContext(host), H5RequestParams(Bundle().apply { putString("url", "https://h/p1/story/x/7") }))
        // Starting the page from the intent the host fired is what shows it and lets its exposure
        // be reported.
        Robolectric.buildActivity(WebPageActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        val expected = "type=detail url=https://h/p1/story/x/7"
        val deadline = System.currentTimeMillis() + 5000
        // Exposure is logged asynchronously, so the log is polled for an expose_scene line ending
        // in the detail type and the full URL.
        while (ShadowLog.getLogsForTag("UserStrategy").none { it.msg.startsWith("expose_scene") && it.msg.endsWith(expected) } && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(ShadowLog.getLogsForTag("UserStrategy").any { it.msg.startsWith("expose_scene") && it.msg.endsWith(expected) })
    }

    @Test
    fun urlOfAnotherShapeGivesNoRequests() {
        MeegoUserStrategyConfig.update(MeegoUserStrategyConfig(projectKeys = mapOf("a" to "pk")))
        // Unlike the detail URLs above, this path has no segment between the type and the id, and
        // buildRequests returns an empty list for it even though a is mapped.
        assertTrue(WorkItemDetailPreRequest().buildRequests("https://h/a/story/42").isEmpty())
    }
}
