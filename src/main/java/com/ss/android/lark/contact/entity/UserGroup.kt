/*
 * A user group: id, name and type number.
 */
package com.ss.android.lark.contact.entity

data class UserGroup(val id: Long, val name: String, val type: Int)
