/*
 * The user-group list's factory, which builds its view model for a scene, and the error a failed
 * load reports.
 */
package com.ss.android.lark.contact.impl.usergroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ss.android.lark.search.dto.UserGroupScene

class UserGroupViewModelFactory(private val scene: UserGroupScene) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = UserGroupViewModel(scene) as T
}

class RequestError : Exception("user group request failed")
