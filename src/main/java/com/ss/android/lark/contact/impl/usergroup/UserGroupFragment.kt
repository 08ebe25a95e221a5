/*
 * Shows a pickable list of user groups for one scene and passes taps and selections to the host's
 * callbacks. The host must call setupScene before the view is created. The lazily built view model
 * reads the scene on first access, and initView applies the multi-select flag. onViewCreated wires
 * the views, starts observing the view model's LiveData and requests the first page. Each
 * DataState then drives the loading spinner, the empty placeholder or the list, and scrolling near
 * the end asks for the next page, which comes back as LoadMore and is appended.
 */
package com.ss.android.lark.contact.impl.usergroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.larksuite.component.ui.loading.LKUIStatus
import com.ss.android.lark.base.fragment.BaseFragment
import com.ss.android.lark.biz.core.api.UserGroupPickerApi.BreadcrumbListener
import com.ss.android.lark.biz.core.api.UserGroupPickerApi.FilterChangeCallback
import com.ss.android.lark.contact.impl.department.detail.frame.list.DepartmentListView
import com.ss.android.lark.contact.impl.department.detail.frame.list.DepartmentRecyclerViewItem
import com.ss.android.lark.log.Log
import com.ss.android.lark.resources.R
import com.ss.android.lark.search.dto.UserGroupScene
import com.ss.android.lark.utils.UIHelper
import inflatetrace.ViewInflateTracer
import logtrace.LogLocation
import viewdata.UserGroupViewData
import itemoperation.ItemOperationHandler
import datastate.DataState

class UserGroupFragment : BaseFragment() {
    private lateinit var container: ViewGroup
    private lateinit var userGroupListView: DepartmentListView
    private lateinit var emptyHolder: LinearLayout
    private lateinit var emptyHolderText: TextView
    private var itemSelectedListener: FilterChangeCallback? = null
    private lateinit var breadcrumbsItem: TextView
    private var breadcrumbListener: BreadcrumbListener? = null
    private var multiSelect: Boolean = false
    private var showSelect: Boolean = true
    private var statusView: LKUIStatus? = null
    private lateinit var userGroupScene: UserGroupScene
    /**
     * Built on first access with a factory carrying userGroupScene, so that lateinit field must
     * already be set by setupScene or the access throws; ViewModelProvider scopes the instance to
     * this fragment.
     */
    val viewModel: UserGroupViewModel by lazy {
        ViewModelProvider(this, UserGroupViewModelFactory(userGroupScene))[UserGroupViewModel::class.java]
    }

    /**
     * Runs before any list content is shown, so neither the placeholder nor the loading status
     * covers the results.
     */
    private fun hideEmptyState() {
        emptyHolder.visibility = View.GONE
        statusView?.hide()
    }

    private fun initObserver() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the lateinit views are not touched after onDestroyView.
        viewModel.userGroupData.observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Loading -> {
                    statusView?.showLoading()
                }
                is DataState.Empty -> {
                    LogLocation.record("modules/biz/core/contact/", "UserGroupFragment\$initObserver\$1", "82")
                    Log.i(TAG, "userGroup is empty")
                    showEmptyMessage(UIHelper.getString(R.string.Lark_IM_Picker_NoUserGroupsYet_Empty))
                }
                is DataState.Failure -> {
                    LogLocation.record("modules/biz/core/contact/", "UserGroupFragment\$initObserver\$1", "75")
                    Log.e(TAG, "userGroup load failed: ${it.value.message}", it.value)
                    showEmptyMessage(UIHelper.getString(R.string.Lark_IM_Picker_NoUserGroupsYet_Empty))
                }
                is DataState.Refresh -> {
                    showUserGroupResult(it.value, false)
                }
                is DataState.LoadMore -> {
                    showUserGroupResult(it.value, true)
                }
            }
        }
    }

    /**
     * Hides the status view first, so a spinner started by DataState.Loading does not stay over
     * the placeholder.
     */
    private fun showEmptyMessage(msg: String) {
        statusView?.hide()
        emptyHolder.visibility = View.VISIBLE
        emptyHolderText.text = msg
    }

    private fun initView(rootView: View) {
        container = rootView.findViewById(R.id.user_group_content_container)
        userGroupListView = rootView.findViewById(R.id.user_group_recycler_view)
        emptyHolder = rootView.findViewById(R.id.user_group_ll_node_empty)
        emptyHolderText = rootView.findViewById(R.id.tv_node_empty)
        statusView = LKUIStatus.Builder(container).build()
        breadcrumbsItem = rootView.findViewById(R.id.tv_contacts)
        breadcrumbsItem.setOnClickListener {
            breadcrumbListener?.onBreadcrumbClick()
        }
        userGroupListView.setSelectMode(multiSelect)
        userGroupListView.setPullToRefreshListener(object : DepartmentListView.PullToRefreshListener {
            // Both the list's own flag and the view model's hasMore must be true; the latter comes
            // from the has_more of the last successful response.
            override fun canLoadMore(hasMore: Boolean): Boolean {
                return hasMore && viewModel.hasMore()
            }

            override fun onLoadMore() {
                viewModel.loadMore()
            }
        })
        userGroupListView.setItemOperationHandler(object : ItemOperationHandler {
            override fun onItemClick(item: DepartmentRecyclerViewItem, position: Int) {
                LogLocation.record("modules/biz/core/contact/", "UserGroupFragment\$initView\$3", "117")
                Log.i(TAG, "userGroup ItemClick id ${item.userGroup.id}, position $position")
                itemSelectedListener?.onItemClick(item.userGroup.id.toString(), item.userGroup.name, item.userGroup.type, position)
            }

            override fun onItemSelected(item: DepartmentRecyclerViewItem, select: Boolean, position: Int): Boolean {
                LogLocation.record("modules/biz/core/contact/", "UserGroupFragment\$initView\$3", "131")
                Log.i(TAG, "userGroup ItemSelect id ${item.userGroup.id}, position $position")
                // With no listener set, selection is accepted by returning true; otherwise the
                // listener's return value is passed back to the list.
                return itemSelectedListener?.onItemSelect(item.userGroup.id.toString(), item.userGroup.name, item.userGroup.type, select, position) ?: true
            }
        })
    }

    fun setItemSelectedListener(onItemSelectedListener: FilterChangeCallback) {
        itemSelectedListener = onItemSelectedListener
    }

    fun setBreadcrumbListener(onItemSelectedListener: BreadcrumbListener) {
        breadcrumbListener = onItemSelectedListener
    }

    /**
     * Uses userGroupListView, so it may only run after initView; called earlier, the lateinit
     * access throws, and setupScene is the way to set the flag before the view exists.
     */
    fun setMultiSelect(multiple: Boolean) {
        multiSelect = multiple
        userGroupListView.setSelectMode(multiple)
    }

    /**
     * Ids are strings, matching the id.toString() form sent in the click and select callbacks.
     */
    fun setSelectedGroups(groupIds: List<String>) {
        LogLocation.record("modules/biz/core/contact/", "UserGroupFragment", "183")
        Log.i(TAG, "setSelectedUserGroup size:${groupIds.size} ")
        userGroupListView.setSelectedDepartment(groupIds)
    }

    private fun showUserGroupResult(resultData: UserGroupViewData, isLoadMore: Boolean) {
        LogLocation.record("modules/biz/core/contact/", "UserGroupFragment", "150")
        Log.i(TAG, "userGroup refresh isLoadMore : $isLoadMore , data size ${resultData.structure.userGroups.size}")
        hideEmptyState()
        // LoadMore states append to the list, while Refresh states replace its items.
        if (isLoadMore) {
            userGroupListView.appendDepartmentStructure(resultData)
        } else {
            userGroupListView.setItemsFromDepartmentStructure(resultData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initObserver()
        // loadFirstPage sends no cursor, so each new view starts again with a Refresh that
        // replaces the accumulated groups.
        viewModel.loadFirstPage()
    }

    /**
     * getBoolean yields false for a missing key; multiSelect takes effect when initView passes it
     * to setSelectMode.
     */
    fun setupScene(userGroupScene: UserGroupScene, extra: Bundle){
        this.userGroupScene = userGroupScene
        multiSelect = extra.getBoolean("user_group_extra_multi_select")
        showSelect = extra.getBoolean("user_group_extra_show_select")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation is timed and reported to the inflate tracer
        val startTime = System.currentTimeMillis()
        val view = inflater.inflate(R.layout.contacts_user_group, container, false)
        ViewInflateTracer.trace(startTime, R.layout.contacts_user_group, view, inflater)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "UserGroupFragment"
    }
}
