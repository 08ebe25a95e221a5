/*
 * Adds to the base link panel a horizontal strip that previews the selected records, plus a Done
 * button. On each new selection the panel copies the records into its own list, refreshes the
 * strip and hides it when the list is empty. Tapping a preview chip unchecks that record through
 * the delegate and reports a delete action. Done dismisses the panel and reports confirm.
 */
package linkpanel

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import card.CardDelegate
import com.bytedance.ee.bear.widgets.panel.CommonActionPanelLayout
import com.ss.android.lark.saxdz51.R
import linkfield.LinkField
import linkrecord.LinkRecord
import inflatetrace.ViewInflateTracer

/**
 * 链接关联类型字段记录选择面板
 */
class LinkRecordPanel(
    context: Context?,
    cardDelegate: CardDelegate,
    panelDelegate: LinkPanelDelegate,
) : LinkPanelBase(context, cardDelegate, panelDelegate) {

    /**
     * The panel's own copy of the selection, which PreviewAdapter reads; it changes only in
     * onSelectedRecordsChanged.
     */
    private val selectedRecords = mutableListOf<LinkRecord>()

    private var previewAdapter: PreviewAdapter? = null

    override fun setupViews() {
        // The base setup runs before the recycler gets its horizontal layout and the preview
        // adapter.
        super.setupViews()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            previewAdapter = PreviewAdapter()
            adapter = previewAdapter
        }

        binding.actionPanel.run {
            setActionButton(context.getString(R.string.Renvilix_Common_ButtonDone), R.color.primary_content_default)
            setOnActionListener(object : CommonActionPanelLayout.OnActionListener {
                override fun onConfirm() {
                    // The panel is dismissed before the confirm action is reported.
                    this@LinkRecordPanel.dismiss()
                    performAction("confirm")
                }

                override fun onCancel() {
                }
            })
            setTitleBarVisible(false)
        }
    }

    override fun onSelectedRecordsChanged(selectedRecords: List<LinkRecord>, linkField: LinkField?) {
        // The incoming list is copied, so a later change to the caller's list does not alter the
        // preview.
        this.selectedRecords.clear()
        this.selectedRecords.addAll(selectedRecords)
        previewAdapter?.notifyDataSetChanged()
        // An empty selection sets the strip to GONE, so it takes no space.
        if (this.selectedRecords.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
        }
        // The base handler runs only after the preview is updated.
        super.onSelectedRecordsChanged(selectedRecords, linkField)
    }

    private inner class PreviewAdapter : RecyclerView.Adapter<PreviewViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
            val itemView =
                inflateItemView(
                    LayoutInflater.from(context),
                    R.layout.renvilix_linkrecord_panel_preview_item, parent, false
                )
            return PreviewViewHolder(itemView, panelDelegate)
        }

        override fun getItemCount(): Int {
            return selectedRecords.size
        }

        override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
            holder.bindRecord(selectedRecords[position])
        }

        // 加载布局并记录耗时
        fun inflateItemView(
            inflater: LayoutInflater,
            layoutId: Int,
            parent: ViewGroup?,
            attachToRoot: Boolean
        ): View {
            // Times the inflation in the same way as LinkPanelAdapter.inflateItemView.
            val startTime = System.currentTimeMillis()
            val view = inflater.inflate(layoutId, parent, attachToRoot)
            ViewInflateTracer.trace(startTime, layoutId, view, inflater)
            return view
        }
    }

    /**
     * Takes the delegate as a constructor parameter, and the click handler uses that instance.
     */
    private inner class PreviewViewHolder(itemView: View, panelDelegate: LinkPanelDelegate) :
        RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.titleTVPreview)
        private var record: LinkRecord? = null

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Only a bound record with a non-null id is unchecked; the delete action is
                    // reported either way.
                    record?.let { record ->
                        record.recordId?.let { id ->
                            panelDelegate.onRecordChecked(
                                id,
                                false
                            )
                        }
                    }
                    performAction("delete")
                }
            })
        }

        fun bindRecord(data: LinkRecord) {
            // Keeps the record so the click handler knows which chip was tapped.
            this.record = data
            // A null or empty title shows the unnamed-record label instead.
            if (!TextUtils.isEmpty(data.title)) {
                titleView.text = data.title
            } else {
                titleView.text = titleView.resources.getString(R.string.Doc_Block_UnnamedRecord)
            }
        }
    }
}
