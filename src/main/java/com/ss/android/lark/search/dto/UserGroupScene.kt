/*
 * The scene a user-group list is shown in; value is the scene number the backend knows.
 */
package com.ss.android.lark.search.dto

enum class UserGroupScene(val value: Int) { PICKER(1), SEARCH(2), VISIBILITY(3) }
