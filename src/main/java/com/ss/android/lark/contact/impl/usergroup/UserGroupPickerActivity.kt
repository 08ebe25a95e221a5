/*
 * The user-group picker: hosts UserGroupFragment for the picker scene, in multi-select mode, and
 * keeps the ids of the groups the user has selected.
 */
package com.ss.android.lark.contact.impl.usergroup

import android.os.Bundle
import android.widget.FrameLayout
import com.ss.android.lark.base.fragment.BaseFragmentActivity
import com.ss.android.lark.biz.core.api.UserGroupPickerApi
import com.ss.android.lark.search.dto.UserGroupScene

class UserGroupPickerActivity : BaseFragmentActivity() {
    val selectedIds = linkedSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this).apply { id = android.R.id.content + 1 }
        setContentView(root)
        val fragment = UserGroupFragment()
        fragment.setupScene(UserGroupScene.PICKER, Bundle().apply { putBoolean("user_group_extra_multi_select", true) })
        fragment.setItemSelectedListener(object : UserGroupPickerApi.FilterChangeCallback {
            override fun onItemClick(id: String, name: String, type: Int, position: Int) {}

            override fun onItemSelect(id: String, name: String, type: Int, select: Boolean, position: Int): Boolean {
                if (select) selectedIds.add(id) else selectedIds.remove(id)
                return true
            }
        })
        supportFragmentManager.beginTransaction().add(root.id, fragment, "user_groups").commitNow()
    }
}
