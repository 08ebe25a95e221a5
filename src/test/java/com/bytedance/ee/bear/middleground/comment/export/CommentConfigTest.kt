/*
 * The comment panel config: a page's chained settings reach the config, and replies sort by time
 * in the direction asked, with missing replies placed by the flag.
 */
package com.bytedance.ee.bear.middleground.comment.export

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.ee.bear.middleground.comment.export.bean.CommentBean
import docpage.PageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentConfigTest {
    @Test
    fun chainedSettingsReachTheConfig() {
        // setup() takes the activity to resumed, so its supportFragmentManager is ready for the
        // builder.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val builder = CommentConfigBuilder(activity, FrameLayout(activity), activity.supportFragmentManager)
            .withToken("doxcn1").withDocUrl("https://docs.example.com/docx/doxcn1").withPageType(PageType.DOCX)
            .withWiki(true).withCommentType(2L).withShowCommentImage(true)
        // The assertions read each value back through config.builder, so every chained with-call
        // must have stored its value.
        val config = CommentConfig(builder)
        assertEquals("doxcn1", config.builder.mToken)
        assertTrue(config.builder.isWiki && config.builder.showCommentImage)
        assertEquals(2L, config.builder.commentType)
    }

    @Test
    fun repliesSortByTimeWithMissingOnesPlacedByTheFlag() {
        // createTime 1 and 2 give a fixed order: early comes before late.
        val early = CommentBean.CommentDetail("r1", createTime = 1)
        val late = CommentBean.CommentDetail("r2", createTime = 2)
        // With the first flag false, the order is ascending: early against late gives a negative
        // result.
        assertTrue((CommentDetailComparator<Any?>(false, "create_time", false).compare(early, late) as Int) < 0)
        // With the first flag true, the same pair gives a positive result, so sorting is newest
        // first.
        assertTrue((CommentDetailComparator<Any?>(true, "create_time", false).compare(early, late) as Int) > 0)
        // With the last flag true, a null reply on the left gives a negative result, so missing
        // replies sort first.
        assertTrue((CommentDetailComparator<Any?>(false, "create_time", true).compare(null, late) as Int) < 0)
        // With the last flag false, the same null sorts after late.
        assertTrue((CommentDetailComparator<Any?>(false, "create_time", false).compare(null, late) as Int) > 0)
    }
}
