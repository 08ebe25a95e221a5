/*
 * Hosts the device-declaration screen: a title bar over DeviceDeclareFragment. The intent's
 * "addition" extra says where the screen was opened from.
 */
package com.ss.android.lark.device.management.declare.ui

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ss.android.lark.base.fragment.BaseFragmentActivity
import com.ss.android.lark.device.management.declare.vm.DeviceDeclareViewModel

/**
 * Builds a vertical layout in code, a title bar above a content frame, hands the intent's addition
 * to the activity-scoped view model, and adds the fragment only on first creation.
 */
class DeviceDeclareActivity : BaseFragmentActivity() {
    lateinit var titleBar: TextView
    var statusBarColorRes = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model lives as long as this activity across configuration changes, and creating
        // it starts its first fetches.
        ViewModelProvider(this)[DeviceDeclareViewModel::class.java].setAddition(intent.getStringExtra(EXTRA_ADDITION))
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        titleBar = TextView(this).also { root.addView(it) }
        val content = FrameLayout(this).apply { id = CONTENT_ID }
        root.addView(content)
        setContentView(root)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(CONTENT_ID, DeviceDeclareFragment()).commitNow()
        }
    }

    fun setStatusBarColor(colorRes: Int) {
        statusBarColorRes = colorRes
        window.statusBarColor = getColor(colorRes)
    }

    companion object {
        const val EXTRA_ADDITION = "addition"
        /**
         * A fixed id lets the restored fragment find its container again.
         */
        private const val CONTENT_ID = 0x0d0c1a7e
    }
}
