/*
 * Stand-in for the Bullet engine's popup fragment host: a DialogFragment showing its schema as
 * text, which counts as active from onCreate to onDestroy, in the order the popups opened.
 */
package com.bytedance.ies.bullet.service.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.bullet.core.BulletCoreManager

/**
 * Shows the schema as plain text and lists each instance, under a lock, from onCreate to
 * onDestroy; create fills fields without using activity.
 */
class BulletPopUpFragment : DialogFragment() {
    var model: PopupSchemaModel? = null
    var kit: BulletCoreManager.CoreProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        synchronized(active) { active.add(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = model?.schema?.toString() }

    override fun onDestroy() {
        synchronized(active) { active.remove(this) }
        super.onDestroy()
    }

    companion object {
        private val active = ArrayList<BulletPopUpFragment>()

        @JvmStatic
        fun getActivePopups(): List<BulletPopUpFragment> = synchronized(active) { active.toList() }

        @JvmStatic
        fun create(activity: FragmentActivity, model: PopupSchemaModel, kit: BulletCoreManager.CoreProvider, options: Bundle?) =
            BulletPopUpFragment().also {
                it.model = model
                it.kit = kit
                it.arguments = options
            }
    }
}
