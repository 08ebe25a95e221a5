/*
 * Builds and sends analytics events for the task center, task-list front page, container menu,
 * list detail and list sharing screens. Each public method combines fixed parameter constants, and
 * sometimes values built from its arguments, with the + operator into one HitPointParam, turns it
 * into a JSONObject with toJson, and passes it with an event key to sendEvent. Most events about a
 * specific task container add the shared container fields from getTaskContainerParams, and
 * tab-filtered front-page events add a tab category from getTabCategoryParams. Every send goes
 * through sendEvent, which catches exceptions so a tracking failure never reaches the calling UI
 * code. The object holds no state, so the methods can be called in any order.
 */
package todo.center.hitpoint

import com.bytedance.lark.pb.todo.v1.TaskCompleteStatusFieldFilterValue
import com.bytedance.lark.pb.todo.v1.TaskContainer
import com.bytedance.lark.pb.todo.v1.TaskContainerFilter.TabFilter
import com.bytedance.lark.pb.todo.v1.TaskMode
import com.ss.android.lark.log.Log
import com.ss.android.lark.todo.dependency.TodoDependencyHolder.KoinManager
import com.ss.android.lark.todo.impl.features.center.v3.type.ContainerType
import hitpoint.HitPointParam
import monitor.CatchReporter
import org.json.JSONObject
import params.ArchiveParams
import params.ArchiveStateParams
import params.CategoryParams
import params.CommonParams
import params.CompleteParams
import params.ContainerIdParams
import params.ContainerKeyParams
import params.ContainerParams
import params.DeleteParams
import params.EventParams
import params.ListIdParams
import params.ListParams
import params.TabCategoryParams
import params.TaskActionParams
import params.TaskIdParams
import params.TaskListParams

/**
 * 任务中心的埋点
 */
object TodoCenterHitPoint {

    /**
     * Reports a list-add click with no target view; it carries no container fields, so it can be
     * sent before any container exists.
     */
    fun reportCenterTaskListClickE() {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.LIST_ADD + CommonParams.NONE).toJson()
        )
    }

    /**
     * 查看更多，target 单独写入
     */
    fun reportCenterTaskListMoreView() {
        // The params are turned into JSON first so that the target can be written as a raw string
        // key instead of coming from a CommonParams constant.
        val eventParams = EventParams.MORE.toJson()
        // JSONObject.put replaces any existing "target" value, so this string wins over anything
        // the EventParams JSON already held under that key.
        eventParams.put("target", "todo_center_task_list_more_view")
        sendEvent(
            "todo_center_task_list_click",
            eventParams
        )
    }

    fun reportCenterTaskListClickG() {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.LIST_TITLE + CommonParams.TASK_LIST_VIEW).toJson()
        )
    }

    fun reportCenterTaskListClickH() {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.DETAIL_LIST + CommonParams.TASK_DETAIL_VIEW).toJson()
        )
    }

    /**
     * Adds the task id ahead of the container fields, so the event names both the task that gets
     * the subtask and the container it was shown in.
     */
    fun reportCenterTaskListClickE2(taskId: String, taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.ADD_SUBTASK + TaskIdParams.TASK_ID.build(taskId) + CommonParams.NONE + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickL(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.SUBTASK_SETTING + CommonParams.SUBTASK_SETTING_VIEW + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickT(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.SECTION_SETTING + CommonParams.SUBTASK_SETTING_VIEW + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickR(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.ADD_LIST + CommonParams.CENTER_VIEW + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    /**
     * This and the later ADD_TASK reports (BATCH_ADD, ADD_TASK, CANCEL) share the same event and
     * view and differ only in the TaskActionParams value, which tells the entry points apart.
     */
    fun reportCenterTaskListClickI(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.ADD_TASK + CommonParams.NONE + TaskActionParams.NEW_TASK + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    /**
     * Front-page creation that already has a list: WITH_LIST plus the list guid.
     * reportFrontPageClickA0 is the NO_LIST counterpart and sends no id.
     */
    fun reportFrontPageClickB(taskListGuid: String) {
        sendEvent(
            "todo_task_list_front_page_click",
            (EventParams.CREATE + CommonParams.NONE + ListParams.WITH_LIST + ListIdParams.LIST_ID.build(taskListGuid)).toJson()
        )
    }

    fun reportCenterTaskListClickM(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.SEARCH + CommonParams.CENTER_VIEW + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    /**
     * 左右滑切换
     */
    fun reportCenterTaskListClickW(leftSwipe: Boolean) {
        // Only a single built EventParams value is sent here, with no CommonParams entry: true
        // gives "left_swipe", false gives "right_swipe".
        sendEvent(
            "todo_center_task_list_click",
            EventParams.SWIPE.build(if (leftSwipe) "left_swipe" else "right_swipe").toJson()
        )
    }

    fun reportCenterTaskListClickI0(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.LIST_ITEM + CommonParams.NONE + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickJ1(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.LIST_MORE + CommonParams.NONE + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickL2(taskId: String, taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.ADD_UNGROUPED + TaskIdParams.TASK_ID.build(taskId) + CommonParams.CREATE_VIEW + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    /**
     * The delete choice is picked inline: isDeleteTask true adds WITH_TASKS, false adds
     * WITHOUT_TASKS, and the source is always FROM_MENU in this method.
     */
    fun reportCenterTaskListClickM2(isDeleteTask: Boolean, taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.DELETE + CommonParams.NONE + TaskListParams.FROM_MENU + (if (isDeleteTask) DeleteParams.WITH_TASKS else DeleteParams.WITHOUT_TASKS) + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickF(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.CONTAINER_NEW + CommonParams.NONE + TaskListParams.FROM_MENU + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickN(taskId: String, taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.SUBTASK_ITEM + TaskIdParams.TASK_ID.build(taskId) + CommonParams.NONE + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickO2(taskId: String, taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.SUBTASK_TITLE + TaskIdParams.TASK_ID.build(taskId) + CommonParams.SUBTASK_VIEW + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickQ2(taskId: String, taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.SUBTASK_ADD + TaskIdParams.TASK_ID.build(taskId) + CommonParams.NONE + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickR2(taskId: String, taskContainer: TaskContainer) {
        // R2 and S send the same SUBTASK_COMPLETE event and differ only in COMPLETE versus
        // UNCOMPLETE, so the new state is decided by which method the caller picks.
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.SUBTASK_COMPLETE + TaskIdParams.TASK_ID.build(taskId) + CommonParams.NONE + CompleteParams.COMPLETE + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickS(taskId: String, taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.SUBTASK_COMPLETE + TaskIdParams.TASK_ID.build(taskId) + CommonParams.NONE + CompleteParams.UNCOMPLETE + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportFrontPageClickC0(isArchive: Boolean, tabCategory: TabFilter.TaskContainerTabCategory){
        // On the front page the archive state comes from the caller's flag, using
        // ArchiveStateParams, and not from a container's archived time.
        val archiveId = if (isArchive) ArchiveStateParams.ARCHIVED
        else ArchiveStateParams.UNARCHIVED
        sendEvent(
            "todo_task_list_front_page_click",
            (EventParams.ARCHIVE_FILTER+CommonParams.NONE+archiveId+getTabCategoryParams(tabCategory)).toJson()
        )
    }

    /**
     * Like reportFrontPageClickC0, plus the detail view it leads to and the id of the tapped list.
     */
    fun reportFrontPageClickZ(isArchive: Boolean, tabCategory: TabFilter.TaskContainerTabCategory, taskListGuid: String) {
        val archiveId = if (isArchive) ArchiveStateParams.ARCHIVED
        else ArchiveStateParams.UNARCHIVED
        sendEvent(
            "todo_task_list_front_page_click",
            (EventParams.TASK_LIST_ITEM + CommonParams.LIST_DETAIL_VIEW + archiveId + getTabCategoryParams(tabCategory) + ListIdParams.LIST_ID.build(taskListGuid)).toJson()
        )
    }

    /**
     * 按完成状态筛选
     */
    fun reportCenterTaskListClickK2(completeStatus: TaskCompleteStatusFieldFilterValue.TaskCompleteStatus, taskContainer: TaskContainer) {
        val event = EventParams.COMPLETE_STATUS_FILTER + CommonParams.CENTER_VIEW
        // Maps the filter status to an action value: UNCOMPLETED and COMPLETED map directly, and
        // every other status, including any value added to the enum later, is reported as ALL.
        val temp = when(completeStatus){
            TaskCompleteStatusFieldFilterValue.TaskCompleteStatus.UNCOMPLETED -> TaskActionParams.UNCOMPLETED
            TaskCompleteStatusFieldFilterValue.TaskCompleteStatus.COMPLETED -> TaskActionParams.COMPLETED
            else -> TaskActionParams.ALL
        }
        sendEvent(
            "todo_center_task_list_click",
            (event + temp + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickZ(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.NEW_TASK_FIELD + CommonParams.TASK_CREATE_VIEW + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickJ(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.ADD_TASK + CommonParams.NONE + TaskActionParams.BATCH_ADD + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickG2(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.ADD_TASK + CommonParams.NONE + TaskActionParams.ADD_TASK + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickH2(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.ADD_TASK + CommonParams.NONE + TaskActionParams.CANCEL + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    /**
     * 任务完成、取消完成
     */
    fun reportCenterTaskListClickP(taskId: String, isComplete: Boolean, taskMode: TaskMode, taskContainer: TaskContainer) {
        // Only USER_COMPLETE gives COMPLETE_BY_USER; every other TaskMode is reported as
        // COMPLETE_BY_TASK.
        val tempParams = if (taskMode == TaskMode.USER_COMPLETE) EventParams.COMPLETE_BY_USER
        else EventParams.COMPLETE_BY_TASK
        // The isComplete flag picks COMPLETE or UNCOMPLETE, and the source is always TASK_CARD,
        // unlike the menu-based reports.
        sendEvent(
            "todo_center_task_list_click",
            (tempParams + CommonParams.NONE + TaskIdParams.TASK_ID.build(taskId) + TaskListParams.TASK_CARD + (if (isComplete) CompleteParams.COMPLETE else CompleteParams.UNCOMPLETE)+ getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickX(taskContainer: TaskContainer, toArchive: Boolean, fromView: Boolean) {
        // toArchive picks the action value, and fromView picks FROM_VIEW or FROM_MENU as the
        // source; both flags are independent, giving four possible combinations.
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.ARCHIVE + CommonParams.NONE + (if (toArchive) TaskActionParams.COMPLETED else TaskActionParams.UNARCHIVED) + (if (fromView) TaskListParams.FROM_VIEW else TaskListParams.FROM_MENU) + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    /**
     * 任务清单详情view，清单类型额外上报归档状态
     */
    fun reportTaskListDetailView(guid: String, containerType: ContainerType, category: TaskContainer.Category, isInCenter: Boolean, isArchive: Boolean) {
        // The in-center flag is computed first but is appended last, after the key, category and
        // id, when params is reassigned on the next line.
        var params = if (isInCenter) TaskListParams.IN_CENTER
        else TaskListParams.NOT_IN_CENTER
        // The category goes in as the string form of its numeric value (category.value), the same
        // encoding getTaskContainerParams uses, so both paths report category alike.
        params = ContainerKeyParams.CONTAINER_KEY.build(ContainerType.toParamValue(containerType)) + CategoryParams.CATEGORY.build(category.value.toString()) + ContainerIdParams.CONTAINER_ID.build(guid) + params
        // Archive state is added only for TASK_LIST containers and comes from the isArchive
        // argument. Other categories send no archive field at all.
        if (category == TaskContainer.Category.TASK_LIST) {
            val archiveId = if (isArchive) ArchiveParams.ARCHIVED
            else ArchiveParams.UNARCHIVED
            params += archiveId
        }
        sendEvent(
            "todo_task_list_detail_view",
            params.toJson()
        )
    }

    fun reportContainerMenuView2(containerType: ContainerType, category: TaskContainer.Category, guid: String) {
        // Same key, category and id trio as the detail view, but with no event or view constants
        // and no archive state.
        val params = ContainerKeyParams.CONTAINER_KEY.build(ContainerType.toParamValue(containerType)) + CategoryParams.CATEGORY.build(category.value.toString()) + ContainerIdParams.CONTAINER_ID.build(guid)
        sendEvent(
            "todo_center_task_list_view",
            params.toJson()
        )
    }

    fun reportContainerMenuClickD(containerKey: String, category: TaskContainer.Category, containerId: String?) {
        // The caller passes the container key as a ready string here, while the methods that take
        // a ContainerType convert it with ContainerType.toParamValue. A null containerId is sent
        // as an empty string, so the id field is always present.
        sendEvent(
            "todo_mobile_container_menu_click",
            (EventParams.CONTAINER_EDIT + CommonParams.EDIT_VIEW + ContainerKeyParams.CONTAINER_KEY.build(containerKey) + CategoryParams.CATEGORY.build(category.value.toString()) + ContainerIdParams.CONTAINER_ID.build(containerId ?: "")).toJson()
        )
    }

    fun reportFrontPageClickA0() {
        sendEvent(
            "todo_task_list_front_page_click",
            (EventParams.CREATE + CommonParams.NONE + ListParams.NO_LIST).toJson()
        )
    }

    fun reportContainerMenuClickS(containerType: ContainerType, category: TaskContainer.Category, containerId: String?) {
        // Same payload as reportCenterTaskListClickN2 except the event key, so one container-type
        // tap can be counted under the menu or the center event.
        val params = EventParams.CONTAINER_TYPE + CommonParams.CENTER_VIEW + ContainerKeyParams.CONTAINER_KEY.build(ContainerType.toParamValue(containerType)) + CategoryParams.CATEGORY.build(category.value.toString()) + ContainerIdParams.CONTAINER_ID.build(containerId ?: "")
        sendEvent(
            "todo_mobile_container_menu_click",
            params.toJson()
        )
    }

    fun reportCenterTaskListClickN2(guid: String?, containerType: ContainerType, category: TaskContainer.Category) {
        val params = EventParams.CONTAINER_TYPE + CommonParams.CENTER_VIEW + ContainerKeyParams.CONTAINER_KEY.build(ContainerType.toParamValue(containerType)) + CategoryParams.CATEGORY.build(category.value.toString()) + ContainerIdParams.CONTAINER_ID.build(guid ?: "")
        sendEvent(
            "todo_center_task_list_click",
            params.toJson()
        )
    }

    fun reportContainerMenuClickV() {
        val params = EventParams.MENU_NEW_LIST + CommonParams.NONE
        sendEvent(
            "todo_mobile_container_menu_click",
            params.toJson()
        )
    }

    fun reportContainerMenuClickW(taskListId: String, containerType: ContainerType, category: TaskContainer.Category) {
        // taskListId is used twice, once as the container id and once as the list id, so both
        // fields always carry the same value.
        val params = EventParams.CREATE + ListParams.WITH_LIST + ContainerKeyParams.CONTAINER_KEY.build(ContainerType.toParamValue(containerType)) + CategoryParams.CATEGORY.build(category.value.toString()) +
                ContainerIdParams.CONTAINER_ID.build(taskListId) + CommonParams.NONE + ListIdParams.LIST_ID.build(taskListId)
        sendEvent(
            "todo_mobile_container_menu_click",
            params.toJson()
        )
    }

    fun reportContainerMenuClickT(toArchive: Boolean, containerKey: String, category: TaskContainer.Category, containerId: String?) {
        // The action value follows reportCenterTaskListClickX: toArchive picks COMPLETED,
        // otherwise UNARCHIVED. The source field is left out here.
        val params = EventParams.ARCHIVE + CommonParams.NONE + (if(toArchive) TaskActionParams.COMPLETED else TaskActionParams.UNARCHIVED)+ ContainerKeyParams.CONTAINER_KEY.build(containerKey) + CategoryParams.CATEGORY.build(category.value.toString()) + ContainerIdParams.CONTAINER_ID.build(containerId ?: "")
        sendEvent(
            "todo_mobile_container_menu_click",
            params.toJson()
        )
    }

    fun reportContainerMenuClickX(isDeleteTask: Boolean, containerKey: String, category: TaskContainer.Category, containerId: String?) {
        // Menu variant of reportCenterTaskListClickM2: it takes the container key, category and id
        // as separate arguments and, unlike M2, adds no FROM_MENU source.
        val params = EventParams.DELETE + CommonParams.NONE + (if(isDeleteTask) DeleteParams.WITH_TASKS else DeleteParams.WITHOUT_TASKS)+ ContainerKeyParams.CONTAINER_KEY.build(containerKey) + CategoryParams.CATEGORY.build(category.value.toString()) + ContainerIdParams.CONTAINER_ID.build(containerId ?: "")
        sendEvent(
            "todo_mobile_container_menu_click",
            params.toJson()
        )
    }

    /**
     * needLocation 时再区分是否在分组内创建
     */
    fun reportContainerMenuClickU2(needLocation: Boolean, createInSection: Boolean) {
        var event = EventParams.CREATE + ListParams.NO_LIST + CommonParams.NONE
        // With needLocation false no location field is sent and createInSection is ignored. With
        // true, createInSection picks IN_SECTION or DEFAULT_LOCATION.
        if(needLocation) {
            val tempEvent = if(createInSection) TaskListParams.IN_SECTION
            else TaskListParams.DEFAULT_LOCATION
            event += tempEvent
        }
        sendEvent(
            "todo_mobile_container_menu_click",
            event.toJson()
        )
    }

    fun reportContainerMenuClickB(containerKey: String, category: TaskContainer.Category, containerId: String?) {
        val params = EventParams.CONTAINER_NEW + CommonParams.NONE + ContainerKeyParams.CONTAINER_KEY.build(containerKey) + CategoryParams.CATEGORY.build(category.value.toString()) + ContainerIdParams.CONTAINER_ID.build(containerId ?: "")
        sendEvent(
            "todo_mobile_container_menu_click",
            params.toJson()
        )
    }

    fun reportContainerMenuClickA(taskListId: String) {
        // The list id is placed before CommonParams.NONE here, unlike most methods, which put the
        // event and view first.
        val params = EventParams.MENU_TASK_LIST + ListIdParams.LIST_ID.build(taskListId) + CommonParams.NONE
        sendEvent(
            "todo_mobile_container_menu_click",
            params.toJson()
        )
    }

    fun reportContainerMenuClickY() {
        val params = EventParams.MENU_SORT + CommonParams.NONE
        sendEvent(
            "todo_mobile_container_menu_click",
            params.toJson()
        )
    }

    fun reportContainerMenuClickI() {
        val params = EventParams.MENU_SETTING + CommonParams.SETTING_VIEW
        sendEvent(
            "todo_mobile_container_menu_click",
            params.toJson()
        )
    }

    fun reportContainerMenuClickC() {
        val params = EventParams.MENU_MANAGE + CommonParams.NONE
        sendEvent(
            "todo_mobile_container_menu_click",
            params.toJson()
        )
    }

    fun reportContainerMenuClickU(show: Boolean) {
        // The show flag picks SHOW or HIDE, so exactly one visibility value is always sent.
        val params = EventParams.MENU_SHOW + CommonParams.NONE + if(show) TaskActionParams.SHOW else TaskActionParams.HIDE
        sendEvent(
            "todo_mobile_container_menu_click",
            params.toJson()
        )
    }

    fun reportContainerMenuClickV2(fromBottomButton: Boolean) {
        var params = EventParams.MENU_ADD + CommonParams.NONE
        // Unlike reportContainerMenuClickU2, a location is always sent: BOTTOM_BUTTON when
        // fromBottomButton is true, otherwise DEFAULT_LOCATION.
        if(fromBottomButton){
            params+= TaskListParams.BOTTOM_BUTTON
        }else{
            params+= TaskListParams.DEFAULT_LOCATION
        }
        sendEvent(
            "todo_mobile_container_menu_click",
            params.toJson()
        )
    }

    fun reportFrontPageClickY(tabCategory: TabFilter.TaskContainerTabCategory) {
        val params = EventParams.TAB_SWITCH + CommonParams.NONE + getTabCategoryParams(tabCategory)
        sendEvent(
            "todo_task_list_front_page_click",
            params.toJson()
        )
    }

    /**
     * Turns the proto tab category into a tab parameter. Example: TASK_CONTAINER_FROM_CHAT gives
     * FROM_CHAT, and any value not listed in the when, such as a new enum constant, keeps the
     * default ALL.
     */
    private fun getTabCategoryParams(tabType:TabFilter.TaskContainerTabCategory) : HitPointParam {
        var params = TabCategoryParams.ALL
        // The when is used as a statement with no else branch, so unmatched values fall through to
        // the ALL set just above.
        when (tabType) {
            TabFilter.TaskContainerTabCategory.TASK_CONTAINER_CREATED_BY_ME -> {
                params = TabCategoryParams.CREATED_BY_ME
            }

            TabFilter.TaskContainerTabCategory.TASK_CONTAINER_COLLABORATED_WITH_ME -> {
                params = TabCategoryParams.COLLABORATED_WITH_ME
            }

            TabFilter.TaskContainerTabCategory.TASK_CONTAINER_FROM_DOC -> {
                params = TabCategoryParams.FROM_DOC
            }

            TabFilter.TaskContainerTabCategory.TASK_CONTAINER_FROM_CHAT -> {
                params = TabCategoryParams.FROM_CHAT
            }
        }
        return params
    }

    /**
     * 组装任务容器的公共param，出错时只上报空的key
     */
    private fun getTaskContainerParams(taskContainer: TaskContainer) : HitPointParam {
        // Builds the key, category and id trio from the container, plus an archive state for
        // TASK_LIST containers. Any exception while reading the fields or combining them is caught
        // so the report can still go out.
        try {
            var params = ContainerKeyParams.CONTAINER_KEY.build(taskContainer.key) + CategoryParams.CATEGORY.build(taskContainer.category.value.toString()) + ContainerIdParams.CONTAINER_ID.build(taskContainer.guid)
            if (taskContainer.category == TaskContainer.Category.TASK_LIST) {
                // Archive state comes from archived_milli_time: a positive value such as 1 gives
                // ARCHIVED, and 0 or a negative value gives UNARCHIVED.
                val archiveId = if (taskContainer.archived_milli_time > 0L) ArchiveParams.ARCHIVED
                else ArchiveParams.UNARCHIVED
                params += archiveId
            }
            return params
        } catch (e: Exception) {
            // The first two arguments give the reporting location and the third is an opaque tag
            // string passed through as is.
            CatchReporter.report("modules/biz/todo/todo/", "TodoCenterHitPoint", "58")
            Log.w("TodoCenterHitPoint", "getTaskContainerPublicParams", e)
        }
        // Reached only after an exception. The fallback holds only the container key built from an
        // empty string, so category, id and archive state are dropped for that event.
        return ContainerKeyParams.CONTAINER_KEY.build("")
    }

    fun reportCenterTaskListClickJ0(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.LIST_ADD_SUBTASK + CommonParams.CENTER_VIEW + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickQ(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.LIST_CREATE_SUBTASK + CommonParams.NONE + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportCenterTaskListClickK(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.CONTAINER_EDIT + CommonParams.EDIT_VIEW + TaskListParams.FROM_MENU + getTaskContainerParams(taskContainer)).toJson()
        )
    }

    /**
     * 清单中进度条
     */
    fun reportTaskListProgressViewP(taskContainer: TaskContainer) {
        // The progress-view event holds only the container fields, with no event or view
        // constants.
        sendEvent(
            "todo_task_list_progress_view",
            getTaskContainerParams(taskContainer).toJson()
        )
    }

    fun reportTaskListProgressView() {
        // The overload without arguments sends a list id built from an empty string instead of
        // container fields.
        sendEvent(
            "todo_task_list_progress_view",
            ListIdParams.LIST_ID.build("").toJson()
        )
    }

    fun reportContainerMenuView() {
        // View events with no details send an empty JSONObject, so only the event key is recorded.
        sendEvent(
            "todo_mobile_container_menu_view",
            JSONObject()
        )
    }

    fun reportFrontPageView() {
        sendEvent(
            "todo_task_list_front_page_view",
            JSONObject()
        )
    }

    fun reportNewTaskFeelGoodView() {
        sendEvent(
            "todo_new_task_center_feelgood_view",
            JSONObject()
        )
    }
    /**
     * Along with the source-view constants, ContainerParams.CONTAINER is added before the shared
     * container fields.
     */
    fun reportCenterTaskListClickO(taskContainer: TaskContainer) {
        sendEvent(
            "todo_center_task_list_click",
            (EventParams.LIST_SOURCE + CommonParams.SOURCE_VIEW + ContainerParams.CONTAINER +getTaskContainerParams(taskContainer)).toJson()
        )
    }

    fun reportTaskListShareClickD(listId: String) {
        // The four share-click methods differ only in the EventParams action (cancel, copy link,
        // share to chat, permission), and each puts the list id first.
        sendEvent(
            "todo_task_list_share_click",
            (ListIdParams.LIST_ID.build(listId) + EventParams.SHARE_CANCEL + CommonParams.NONE).toJson()
        )
    }

    fun reportTaskListShareClickE(listId: String) {
        sendEvent(
            "todo_task_list_share_click",
            (ListIdParams.LIST_ID.build(listId) + EventParams.SHARE_COPY_LINK + CommonParams.NONE).toJson()
        )
    }

    fun reportTaskListShareClickF(listId: String) {
        sendEvent(
            "todo_task_list_share_click",
            (ListIdParams.LIST_ID.build(listId) + EventParams.SHARE_TO_CHAT + CommonParams.NONE).toJson()
        )
    }

    fun reportTaskListShareClickG(listId: String) {
        sendEvent(
            "todo_task_list_share_click",
            (ListIdParams.LIST_ID.build(listId) + EventParams.SHARE_PERMISSION + CommonParams.NONE).toJson()
        )
    }

    /**
     * “分享清单”view
     */
    fun reportTaskListShareView(listId: String) {
        sendEvent(
            "todo_task_list_share_view",
            ListIdParams.LIST_ID.build(listId).toJson()
        )
    }

    /**
     * A null taskGuid is sent as an empty string, so the task id field is always present.
     */
    fun reportTaskCreateFromSummary(taskGuid: String?) {
        sendEvent(
            "todo_task_create_from_summary_dev",
            TaskIdParams.TASK_ID.build(taskGuid ?: "").toJson()
        )
    }

    /**
     * This is the only path to the statistics dependency. Every public method builds its JSON and
     * hands it here together with the event key.
     */
    private fun sendEvent(eventKey: String, param: JSONObject) {
        try {
            // The dependency is looked up on every call instead of being cached, so each report
            // uses whatever the holder returns at that moment.
            KoinManager.getDependency().statisticsDependency().sendEvent(eventKey, param)
        } catch (e: Exception) {
            //加入异常捕获，防止出现异常导致主流程挂掉
            CatchReporter.report("modules/biz/todo/todo/", "TodoCenterHitPoint", "732")
            // Only Exception subclasses are caught, then reported and logged at error level.
            // Errors such as OutOfMemoryError still propagate.
            Log.e("TodoCenterHitPoint", e)
        }

    }
}
