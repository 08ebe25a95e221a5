/*
 * Turns a work item detail URL into a list of pre-request items. buildRequests parses the path,
 * resolves the project key and builds one shared header set. A usable URL always yields a detail
 * request and an all-in-one POST, and story items add two workflow requests. Request bodies are
 * nested maps built through putGuarded and addGuarded, which report each mutation to
 * CollectionGuard first. Any URL that fails a check yields an empty list rather than an error.
 */
package app.prerequest.workitem

import android.net.Uri

import com.ss.android.lark.meego.userstrategy.prerequest.PreRequestMethod

import session.H5DefaultSession

import prerequest.PreRequest
import prerequest.PreRequestItem
import prerequest.PreRequestUrlHelper

import guard.CollectionGuard

class WorkItemDetailPreRequest : PreRequest() {

    override fun buildRequests(url: String): List<PreRequestItem> {
        val uri = Uri.parse(url)
        val pathSegments = uri.pathSegments
        // Exactly four path segments are required: segment 0 is the project simple name, 1 the
        // work item type and 3 its id, while segment 2 is never read; /a/story/x/42 passes, while
        // /a/story/42 returns an empty list.
        if (pathSegments.size != 4) return emptyList()
        val simpleName = pathSegments[0]
        val projectKey = PreRequestUrlHelper.resolveProjectKey(simpleName)
        // A simple name that resolveProjectKey cannot map to a non-empty key ends the build with
        // no requests.
        if (projectKey.isNullOrEmpty()) return emptyList()
        val workItemType = pathSegments[1]
        val workItemId = pathSegments[3]
        if (workItemId.isNullOrEmpty()) return emptyList()

        // The tab_key query parameter wins over the fragment; with neither, tabKey is null and
        // buildAllInOneBody leaves tab_key out.
        val tabKey = uri.getQueryParameter("tab_key") ?: uri.fragment

        // One header set, built from the full URL, the simple name and the project key, is shared
        // as cookies by every item below.
        val headers = PreRequestUrlHelper.buildHeaders(url, simpleName, projectKey)

        val items = arrayListOf<PreRequestItem>().apply {
            // data request
            val simpleKey = "${getModuleName()}_${projectKey}_${workItemType}_${workItemId}_detail"
            // Every hashKey starts with getModuleName(); for example, project key p1, type story
            // and id 42 give the detail key detail_p1_story_42_detail.
            val simpleReq = PreRequestItem(
                hashKey = simpleKey,
                url = "/goapi/v2/projects/$projectKey/work_item/$workItemType/$workItemId",
                cookies = headers
            )
            // Unlike the detail key, this key and the all-in-one body use the simple name rather
            // than the resolved project key.
            val aioKey = "${getModuleName()}_${simpleName}_${workItemType}_${workItemId}_detail_all_in_one"
            val aioReq = PreRequestItem(
                aioKey,
                "/goapi/v5/workitem/v1/demand_fetch",
                PreRequestMethod.POST,
                cookies = headers,
                body = buildAllInOneBody(simpleName, workItemType, workItemId, tabKey)
            )
            // The detail request is added before the all-in-one request, and both are always
            // present once parsing succeeds.
            add(simpleReq)
            add(aioReq)

            // workflow
            if (KEY_STORY == workItemType) {
                // Workflow requests are added only when the type segment equals story exactly,
                // with case-sensitive matching.
                addGuarded(
                    this,
                    PreRequestItem(
                        hashKey = "${getModuleName()}_${projectKey}_${workItemType}_${workItemId}_workflow",
                        url = "/bff/v2/project/$projectKey/work_item/$workItemType/$workItemId/workflow",
                        method = PreRequestMethod.PUT,
                        cookies = headers,
                        body = buildWorkflowBody()
                    )
                )
                addGuarded(
                    this,
                    PreRequestItem(
                        hashKey = "${getModuleName()}_${projectKey}_${workItemType}_${workItemId}_workflow_v2",
                        url = "/goapi/mob/v5/workitem/instance/workflow/get",
                        method = PreRequestMethod.POST,
                        cookies = headers,
                        body = buildWorkflowV2Body(projectKey, workItemType, workItemId)
                    )
                )
            }
        }
        return items
    }

    override fun getModuleName(): String = "detail"

    /**
     * Produces project_simple_name, work_item_api_name and work_item_id plus a modules list with
     * exactly one entry: key detail, whose params hold first_screen true and, only when tabKey is
     * non-null, tab_key.
     */
    private fun buildAllInOneBody(simpleName: String, workItemType: String, workItemId: String, tabKey: String?): Map<String, Any?> {
        return hashMapOf<String, Any?>().apply {
            putGuarded(this, "project_simple_name", simpleName)
            putGuarded(this, "work_item_api_name", workItemType)
            putGuarded(this, "work_item_id", workItemId)
            putGuarded(
                this,
                "modules", arrayListOf<Map<String, Any?>>().apply {
                    addGuarded(this, hashMapOf<String, Any?>().apply {
                        putGuarded(this, "key", "detail")
                        putGuarded(this, "params", hashMapOf<String, Any?>().apply {
                            putGuarded(this, "first_screen", true)
                            tabKey?.let { putGuarded(this, "tab_key", it) }
                        })
                    })
                }
            )
        }
    }

    /**
     * Returns a fresh map on every call; all values are fixed except delay_padding, which is read
     * from the session locale each time the body is built.
     */
    private fun buildWorkflowBody(): HashMap<String, Any?> {
        return hashMapOf<String, Any?>().apply {
            putGuarded(this, "layout_config", hashMapOf<String, Any?>().apply {
                putGuarded(this, "container_width", 0)
                putGuarded(this, "container_height", 0)
                putGuarded(this, "centered_in_graph", false)
                putGuarded(this, "node_style", hashMapOf<String, Any?>().apply {
                    // nodeHeight also sets the horizontal gap below, so changing the constant
                    // moves both values.
                    putGuarded(this, "node_height", nodeHeight)
                    putGuarded(this, "max_width", 200)
                    putGuarded(this, "font_size", 14)
                    putGuarded(this, "padding", hashMapOf<String, Any?>().apply {
                        putGuarded(this, "left", 30)
                        putGuarded(this, "right", 20)
                    })
                })
                putGuarded(this, "gap", hashMapOf<String, Any?>().apply {
                    putGuarded(this, "horizontal", nodeHeight)
                    putGuarded(this, "vertical", 16)
                })
            })
            // 48 when the session locale reports Chinese, 52 otherwise.
            putGuarded(this, "delay_padding", if (H5DefaultSession.instance().localeInfo().isZh) 48 else 52)
            putGuarded(this, "need_calculate", true)
        }
    }

    private fun buildWorkflowV2Body(projectKey: String, workItemType: String, workItemId: String): HashMap<String, Any?> {
        // Because buildWorkflowBody builds a new map, the three id keys added here never reach the
        // v1 workflow body; v2 sends the same layout plus project_key, work_item_type and
        // work_item_id.
        val map = buildWorkflowBody()
        return map.apply {
            putGuarded(this, "project_key", projectKey)
            putGuarded(this, "work_item_type", workItemType)
            putGuarded(this, "work_item_id", workItemId)
        }
    }

    companion object {
        private const val nodeHeight = 32
        private const val KEY_STORY = "story"

        // Adds to the list after reporting the access to the collection guard
        @JvmStatic
        fun <E> addGuarded(list: ArrayList<E>, element: E): Boolean {
            // The check comes first, so if checkAccess throws, the element is never added.
            CollectionGuard.checkAccess(list, null)
            return list.add(element)
        }

        // Puts into the map after reporting the access to the collection guard
        @JvmStatic
        fun <K, V> putGuarded(map: HashMap<K, V>, key: K, value: V): V? {
            // The map goes in the second argument, mirroring addGuarded; put returns the previous
            // value for the key or null.
            CollectionGuard.checkAccess(null, map)
            return map.put(key, value)
        }
    }
}
