/*
 * Sends chat widget statistics events through Statistics.sendEvent. Each event is built by adding
 * parameter objects to the base info from ChatStatisticsUtils.getWidgetBaseInfo, and every report
 * does nothing when that base info is null. reportAction narrows to reportActionWithData, and
 * joinIds formats widget lists for the IDS parameter.
 */
package chat.widget

import basereport.BaseReporter
import chatparams.ActionParam
import chatparams.ClickParam
import chatparams.ShowStatusParam
import chatparams.TargetParam
import chatparams.WidgetIdParam
import com.ss.android.lark.chat.chatwindow.chat.v2.plugin.widget.view.view.WidgetView
import com.ss.android.lark.chat.utils.ChatStatisticsUtils
import com.ss.android.lark.statistics.Statistics
import eventparam.EventParam
import widgetmodel.WidgetModel

/**
 * 埋点上报
 */
class WidgetStatsReporter : BaseReporter() {

    /**
     * 将 [data] 中各widget的id拼接为字符串
     */
    private fun joinIds(data: List<WidgetModel>): String {
        val tmpIds = data.map { it -> it.widgetId }

        // Ids are joined with single spaces: 5 and 7 give "5 7", and an empty list gives an empty
        // string.
        return if (tmpIds.size == 1) {
            tmpIds[0].toLong().toString()
        } else {
            var id = ""
            for (tmpId in tmpIds) {
                id += "${tmpId.toLong()} "
            }
            id.trimEnd()
        }
    }

    /**
     * 上报 展示widget
     *
     * im_chat_widget_show_status
     */
    fun reportWidgetStatus(status: WidgetView.WidgetViewStatus) {
        val widgetBaseInfo = ChatStatisticsUtils.getWidgetBaseInfo() ?: return

        // This local status shadows the parameter. Any view status other than the three listed is
        // reported as EXPAND.
        val status = when (status) {
            WidgetView.WidgetViewStatus.EXPAND -> ShowStatusParam.EXPAND.value
            WidgetView.WidgetViewStatus.COLLAPSED -> ShowStatusParam.COLLAPSED.value
            WidgetView.WidgetViewStatus.CLOSE -> ShowStatusParam.CLOSE.value
            else -> {
                ShowStatusParam.EXPAND.value
            }
        }

        Statistics.sendEvent(
            "im_chat_widget_show_status",
            (ShowStatusParam.STATUS.of(status) + widgetBaseInfo).toJson()
        )
    }

    fun reportTopWidgets(data: List<WidgetModel>) {
        val widgetBaseInfo = ChatStatisticsUtils.getWidgetBaseInfo() ?: return
        Statistics.sendEvent(
            "im_chat_top_widget_view",
            (WidgetIdParam.IDS.of(joinIds(data)) + widgetBaseInfo).toJson()
        )
    }

    /**
     * 上报 对widget的各种点击行为
     *
     * im_chat_main_click
     *
     * @param targetWidget 操作行为的目标widget
     */
    fun reportAction(
        actionType: EventParam,
        targetWidget: WidgetModel? = null
    ) {
        // A null target yields an empty list, so the event goes out without the IDS parameter.
        val _ids = targetWidget?.let {
            mutableListOf(targetWidget)
        } ?: emptyList()

        reportActionWithData(actionType, _ids)
    }

    /**
     * [actionType] 对widget进行的action是哪种
     * [data]       targetWidgets
     */
    fun reportActionWithData(actionType: EventParam, data: List<WidgetModel>) {
        val widgetBaseInfo = ChatStatisticsUtils.getWidgetBaseInfo() ?: return
        var info =
            ClickParam.WIDGET + TargetParam.WIDGET + ActionParam.ACTION_TYPE.of(actionType.value) + widgetBaseInfo
        // IDS is added only when widgets are given, so a click with no target still reports its
        // action type and base info.
        if (data.isNotEmpty()) {
            info += WidgetIdParam.IDS.of(joinIds(data))
        }

        Statistics.sendEvent("im_chat_main_click", info.toJson())
    }
}
