/*
 * Finds a view of the drive preview by id.
 */
package com.bytedance.ee.bear.drive.biz.preview.viewfinder

import android.view.View

interface ViewFinder {
    fun <T : View> findView(id: Int): T?
}
