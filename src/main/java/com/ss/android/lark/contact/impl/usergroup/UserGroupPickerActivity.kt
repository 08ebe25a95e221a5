/*
 * The user-group picker: hosts UserGroupFragment for the picker scene, in multi-select mode, and
 * keeps the ids of the groups the user has selected, also when the screen is made again.
 */
package com.ss.android.lark.contact.impl.usergroup

import android.os.Bundle
import android.widget.FrameLayout
import com.ss.android.lark.base.fragment.BaseFragmentActivity
import com.ss.android.lark.biz.core.api.UserGroupPickerApi
import com.ss.android.lark.search.dto.UserGroupScene

class UserGroupPickerActivity : BaseFragmentActivity() {
    val selectedIds = linkedSetOf<String>()
    private lateinit var fragment: UserGroupFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getStringArrayList("selected_ids")?.let { selectedIds.addAll(it) }
        val root = FrameLayout(this).apply { id = android.R.id.content + 1 }
        setContentView(root)
        fragment = supportFragmentManager.findFragmentByTag("user_groups") as UserGroupFragment? ?: UserGroupFragment()
        fragment.setupScene(UserGroupScene.PICKER, Bundle().apply { putBoolean("user_group_extra_multi_select", true) })
        fragment.setItemSelectedListener(object : UserGroupPickerApi.FilterChangeCallback {
            override fun onItemClick(id: String, name: String, type: Int, position: Int) {}

            override fun onItemSelect(id: String, name: String, type: Int, select: Boolean, position: Int): Boolean {
                if (select) selectedIds.add(id) else selectedIds.remove(id)
                return true
            }
        })
        if (!fragment.isAdded) supportFragmentManager.beginTransaction().add(root.id, fragment, "user_groups").commitNow()
    }

    /** The list's view is made at start, a restored one too, so it shows the kept selection from here. */
    override fun onStart() {
        super.onStart()
        fragment.setSelectedGroups(selectedIds.toList())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("selected_ids", ArrayList(selectedIds))
    }
}
