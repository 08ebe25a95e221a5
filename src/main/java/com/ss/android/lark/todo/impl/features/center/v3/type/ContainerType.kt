/*
 * Kinds of task container in the task center, with the value analytics events use for each.
 */
package com.ss.android.lark.todo.impl.features.center.v3.type

enum class ContainerType(private val paramValue: String) {
    TASK_LIST("task_list"),
    VIEW("view"),
    SECTION("section");

    companion object {
        @JvmStatic
        fun toParamValue(type: ContainerType): String = type.paramValue
    }
}
