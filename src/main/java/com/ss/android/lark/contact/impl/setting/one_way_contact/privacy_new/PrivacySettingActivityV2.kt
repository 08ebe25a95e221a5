/*
 * Hosts privacy settings V2 (PrivacySettingFragmentV2) as a screen of its own.
 */
package com.ss.android.lark.contact.impl.setting.one_way_contact.privacy_new

import android.os.Bundle
import android.widget.FrameLayout
import com.ss.android.lark.base.fragment.BaseFragmentActivity

class PrivacySettingActivityV2 : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets a fixed id so the fragment transaction can target it.
        val content = FrameLayout(this).apply { id = CONTENT_ID }
        setContentView(content)
        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on a fresh start to avoid a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(CONTENT_ID, PrivacySettingFragmentV2()).commitNow()
        }
    }

    companion object {
        private const val CONTENT_ID = 0x0d0c1a7f
    }
}
