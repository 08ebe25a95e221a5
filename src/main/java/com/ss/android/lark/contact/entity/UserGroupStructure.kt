/*
 * The user groups loaded so far, and whether the backend has more.
 */
package com.ss.android.lark.contact.entity

class UserGroupStructure(var userGroups: MutableList<UserGroup> = mutableListOf(), var hasMore: Boolean = false)
