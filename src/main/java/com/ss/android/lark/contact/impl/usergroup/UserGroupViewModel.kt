/*
 * Loads the user groups visible in one scene, page by page, over the SDK pass-through channel, and
 * exposes each outcome as a DataState on LiveData. A request without a cursor counts as the first
 * page: it emits Loading, and its result replaces the accumulated structure as Refresh. A request
 * with the stored cursor appends to that structure and emits LoadMore. The cursor and hasMore are
 * taken from every successful response and shared by both paths, so loadMore continues from where
 * the last reply ended.
 */
package com.ss.android.lark.contact.impl.usergroup

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.larksuite.framework.utils.CollectionUtils
import com.ss.android.lark.contact.entity.UserGroup
import com.ss.android.lark.contact.entity.UserGroupStructure
import com.ss.android.lark.contact.export.Department
import com.ss.android.lark.contact.impl.department.detail.frame.list.DepartmentRecyclerViewItem
import com.ss.android.lark.log.Log
import com.ss.android.lark.pb.improto.Command
import com.ss.android.lark.pb.visibility.GroupSceneType
import com.ss.android.lark.pb.visibility.ScanUserVisibleGroupRequest
import com.ss.android.lark.pb.visibility.ScanUserVisibleGroupResponse
import com.ss.android.lark.sdk.SdkSender
import com.ss.android.lark.search.dto.UserGroupScene
import logtrace.LogLocation
import guard.CollectionGuard
import viewdata.UserGroupViewData
import datastate.DataState

class UserGroupViewModel(val scene: UserGroupScene): ViewModel() {

    private var hasMore = false
    private val _userGroupDataInner = MutableLiveData<DataState<UserGroupViewData, Throwable>>()
    val userGroupData: LiveData<DataState<UserGroupViewData, Throwable>> = _userGroupDataInner

    var curUserGroupStructure: UserGroupStructure = UserGroupStructure()

    /**
     * To sendRequest, "0" and an empty string both mean the first page; after each successful
     * reply this holds the server's next_cursor.
     */
    private var curCursor: String = "0"

    fun hasMore(): Boolean {
        return hasMore
    }

    fun loadFirstPage() {
        val request = ScanUserVisibleGroupRequest.Builder()
            .sceneType(GroupSceneType.fromValue(scene.value))
        sendRequest(request)
    }

    fun loadMore(){
        val request = ScanUserVisibleGroupRequest.Builder()
            .sceneType(GroupSceneType.fromValue(scene.value))
            .cursor(curCursor)
        sendRequest(request)
    }

    /**
     * Turns each group into a USER_GROUP item that also carries a Department with the group's id
     * as a string and its name, keeping the order of data.userGroups.
     */
    private fun parseDepartmentStructure(data: UserGroupStructure): List<DepartmentRecyclerViewItem> {
        val topItems = mutableListOf<DepartmentRecyclerViewItem>()
        data.userGroups.forEach {
            val item = DepartmentRecyclerViewItem(DepartmentRecyclerViewItem.Type.USER_GROUP)
            item.userGroup = it

            val department = Department().apply {
                id = it.id.toString()
                name = it.name
            }
            item.department = department
            CollectionGuard.check(topItems, null)
            topItems.add(item)
        }
        return topItems
    }

    private fun sendRequest(request: ScanUserVisibleGroupRequest.Builder){
        // Only first-page requests emit Loading; assigning value directly needs the main thread,
        // unlike the postValue calls in the callbacks.
        if("0" == request.cursor || TextUtils.isEmpty(request.cursor)){
            _userGroupDataInner.value = DataState.Loading()
        }
        // Both the first page and later pages ask for 30 groups.
        request.count(30)
        SdkSender.sendPassThroughRequest(
            Command.SCAN_USER_VISIBLE_GROUP, request,
            object: IGetDataCallback<ScanUserVisibleGroupResponse?>{
                override fun onSuccess(data: ScanUserVisibleGroupResponse?) {
                    if(data != null){
                        LogLocation.record("modules/biz/core/contact/", "UserGroupViewModel\$sendRequest\$1", "64")
                        Log.i(TAG, "fetch userGroup data success, ResponseData size: ${data.mgroups.size}, hasMore: ${data.mhas_more}")
                        // Cursor and hasMore are stored before the empty check, so they update
                        // even when the page holds no groups.
                        curCursor = data.mnext_cursor
                        hasMore = data.mhas_more
                        // An empty page posts Empty whether it was the first page or a later one.
                        if (CollectionUtils.isEmpty(data.mgroups)) {
                            _userGroupDataInner.postValue(DataState.Empty())
                            return
                        }
                        // The builder's cursor shows which path sent the request: loadFirstPage
                        // never sets one, while loadMore passes curCursor.
                        if("0" == request.cursor || TextUtils.isEmpty(request.cursor)){
                            _userGroupDataInner.postValue(DataState.Refresh(convert2ViewData(data, true)))
                        }else {
                            _userGroupDataInner.postValue(DataState.LoadMore(convert2ViewData(data, false)))
                        }
                    }else{
                        _userGroupDataInner.postValue(DataState.Empty())
                    }

                }

                override fun onError(err: ErrorResult) {
                    LogLocation.record("modules/biz/core/contact/", "UserGroupViewModel\$sendRequest\$1", "93")
                    Log.e(TAG, "fetch userGroup data fail")
                    // Only a generic RequestError is posted; the details in err go to neither the
                    // log nor the state.
                    _userGroupDataInner.postValue(DataState.Failure(RequestError()))
                }

            },
            { ScanUserVisibleGroupResponse.ADAPTER.decode(it) }
        )
    }
    private fun convert2ViewData(response: ScanUserVisibleGroupResponse, isInit: Boolean): UserGroupViewData{
        val userGroup = mutableListOf<UserGroup>()
        response.mgroups.forEach {
            CollectionGuard.check(userGroup, null)
            userGroup.add(UserGroup(it.mid.toLong(), it.mname, it.mtype.value))
        }
        // A first page, or an empty current list, replaces the groups; any other page is appended.
        // Example: a first page of 30 and a next page of 12 leave 42 groups, and the LoadMore
        // state carries just the 12, which the list appends.
        if (CollectionUtils.isEmpty(curUserGroupStructure.userGroups) || isInit) {
            curUserGroupStructure.userGroups = userGroup
        }else{
            curUserGroupStructure.userGroups.addAll(userGroup)
        }
        curUserGroupStructure.hasMore = response.mhas_more
        // A first page hands out curUserGroupStructure, a later page only its own groups, together
        // with parseDepartmentStructure for building list items.
        return UserGroupViewData(if (isInit) curUserGroupStructure else UserGroupStructure(userGroup, response.mhas_more), ::parseDepartmentStructure)
    }

    companion object {
        private const val TAG = "UserGroupViewModel"
    }
}
