/*
 * These tests cover the link-record picker. LinkRecordPanel is a dialog backed by a
 * LinkPanelAdapter. It reports record checks to a LinkPanelDelegate and action-button presses to a
 * CardDelegate. Records built with false as the third LinkRecord argument are left out of every
 * list, as the hidden record shows. Checked records that a page lacks are placed ahead of that
 * page. The last test starts from the main entry: 25 server records are paged 20 at a time,
 * searched by text, and the picked one is linked through a LinkFieldPicker.
 */
package meet

import android.app.Activity
import android.view.View
import android.widget.TextView
import card.CardDelegate
import linkfield.LinkField
import com.ss.android.lark.main.app.MainEntries
import linkpanel.LinkFieldPicker
import linkpanel.LinkPanelAdapter
import linkpanel.LinkPanelDelegate
import linkpanel.LinkRecordPanel
import linkrecord.LinkRecord
import linkrecord.LinkRecordServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LinkPickerTest {
    private val a = LinkRecord("A", "Alpha")
    private val b = LinkRecord("B", "Beta")
    private val c = LinkRecord("C", null)
    private val hidden = LinkRecord("H", "Hidden", false)

    /**
     * This delegate logs each check as "id:checked", never offers more pages and accepts every
     * title.
     */
    private class Delegate : LinkPanelDelegate {
        val checks = mutableListOf<String>()
        override fun getLinkField() = LinkField("f1", "Tasks", "t2")
        override fun canLoadMore() = false
        override fun onLoadMore() {}
        override fun onSearchKeyword(keyword: String) {}
        override fun onRefresh() {}
        override fun onRecordChecked(recordId: String?, isChecked: Boolean) { checks.add("$recordId:$isChecked") }
        override fun onDismiss() {}
        override fun matchesTitle(recordTitle: String) = true
    }

    /**
     * The layout is fixed at 480 by 800 so the RecyclerViews bind their rows. Without it,
     * findViewHolderForAdapterPosition finds no holder and the preview strip has no children.
     */
    private fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 480, 800)
    }

    @Test
    fun pickingARecordChecksItAndPreviewsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val delegate = Delegate()
        val actions = mutableListOf<String>()
        val panel = LinkRecordPanel(activity, object : CardDelegate { override fun onPanelAction(action: String) { actions.add(action) } }, delegate)
        panel.show()
        // The hidden record is dropped and the others keep their order.
        panel.showRecords(listOf(a, hidden, b, c), false)
        assertEquals(listOf(a, b, c), panel.adapter.records)
        layout(panel.binding.root)

        // Position 1 holds b once the hidden record is gone. Clicking it reports the check, adds b
        // to checkedRecords and shows the preview strip. After a further layout, the strip shows
        // b's title.
        panel.binding.recordList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf("B:true"), delegate.checks)
        assertEquals(setOf(b), panel.adapter.checkedRecords)
        assertEquals(View.VISIBLE, panel.binding.recyclerView.visibility)
        layout(panel.binding.root)
        assertEquals("Beta", (panel.binding.recyclerView.getChildAt(0) as TextView).text.toString())

        // A row whose record went away without a refresh is ignored rather than crashing.
        val last = panel.binding.recordList.findViewHolderForAdapterPosition(2)!!
        // The record is removed from the adapter's list without notifying the adapter, so the
        // holder still points at position 2, which no longer exists. The click adds no check.
        panel.adapter.records.removeAt(2)
        last.itemView.performClick()
        assertEquals(listOf("B:true"), delegate.checks)

        // The action button sends "confirm" to the CardDelegate.
        panel.binding.actionPanel.actionButton.performClick()
        assertEquals(listOf("confirm"), actions)
    }

    @Test
    fun checkedRecordsLeadTheListAndLeaveItWhenTheirPageArrives() {
        val adapter = LinkPanelAdapter(View.OnClickListener { }, Delegate())
        // With a and b checked, the page [b, hidden, c] gives [a, b, c]. Only a is missing from
        // the page, so a leads and selectedCount is 1. After a page containing a is appended, the
        // order stays [a, b, c] and selectedCount drops to 0.
        adapter.checkedRecords = mutableSetOf(a, b)
        adapter.updateRecordList(listOf(b, hidden, c), false)
        assertEquals(listOf(a, b, c), adapter.records)
        assertEquals(1, adapter.selectedCount)

        adapter.appendRecords(listOf(hidden, a), 0)
        assertEquals(listOf(a, b, c), adapter.records)
        assertEquals(0, adapter.selectedCount)

        adapter.checkedRecords = mutableSetOf(a)
        // A checked a is counted as leading a page of [b]. With nothing checked, the count is 0,
        // and appending [hidden, a] with 1 puts a after c.
        adapter.updateRecordList(listOf(b), false)
        assertEquals(1, adapter.selectedCount)
        adapter.checkedRecords = mutableSetOf()
        adapter.updateRecordList(listOf(b, c), false)
        assertEquals(0, adapter.selectedCount)
        adapter.appendRecords(listOf(hidden, a), 1)
        assertEquals(listOf(b, c, a), adapter.records)
    }

    @Test
    fun mainEntryOpensThePickerOverTheFieldsRecordsToPageSearchAndLink() {
        // LinkRecordServer is shared state. The reset here and at the end keeps records from
        // leaking between tests.
        LinkRecordServer.reset()
        (1..25).forEach { LinkRecordServer.putRecord("records", LinkRecord("r$it", "Task $it")) }
        MainEntries.tap("Link records")
        val panel = ShadowDialog.getLatestDialog() as LinkRecordPanel
        // The first page holds 20 of the 25 records and shows load-more. One click brings in the
        // last 5 and hides it.
        assertEquals(20, panel.adapter.records.size)
        assertEquals(View.VISIBLE, panel.binding.loadMore.visibility)

        panel.binding.loadMore.performClick()
        assertEquals(25, panel.adapter.records.size)
        assertEquals(View.GONE, panel.binding.loadMore.visibility)

        // The search ignores case and keeps record order. "task 2" matches Task 2 and Task 20 to
        // Task 25, seven titles in all.
        panel.binding.searchBox.setText("task 2")
        assertEquals(listOf("Task 2") + (20..25).map { "Task $it" }, panel.adapter.records.map { it.title })
        layout(panel.binding.root)
        // Checking the first row and confirming links r2 and closes the dialog.
        panel.binding.recordList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        panel.binding.actionPanel.actionButton.performClick()
        assertEquals(listOf("r2"), (panel.panelDelegate as LinkFieldPicker).linkedIds)
        assertFalse(panel.isShowing)
        LinkRecordServer.reset()
    }
}
