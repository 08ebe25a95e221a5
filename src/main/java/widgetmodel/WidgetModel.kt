/*
 * A widget pinned to the top of a chat, known by its numeric id.
 */
package widgetmodel

class WidgetModel(val widgetId: Long)
