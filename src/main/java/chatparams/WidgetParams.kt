/*
 * The parameter names and fixed values of the chat widget statistics events.
 */
package chatparams

import eventparam.EventParam
import eventparam.ParamKey

object ShowStatusParam {
    val STATUS = ParamKey("status")
    val EXPAND = STATUS.of("expand")
    val COLLAPSED = STATUS.of("collapsed")
    val CLOSE = STATUS.of("close")
}

object WidgetIdParam {
    val IDS = ParamKey("widget_ids")
}

object ClickParam {
    val WIDGET: EventParam = EventParam("click", "widget")
}

object TargetParam {
    val WIDGET: EventParam = EventParam("target", "none")
}

object ActionParam {
    val ACTION_TYPE = ParamKey("action_type")
}
