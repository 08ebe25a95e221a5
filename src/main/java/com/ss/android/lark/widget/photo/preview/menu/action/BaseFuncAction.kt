/*
 * An entry of the photo-preview menu: its id, name and type, whether it applies, and the action it
 * runs for the photo and screen it was bound to.
 */
package com.ss.android.lark.widget.photo.preview.menu.action

import android.app.Activity
import com.ss.android.lark.widget.photopicker.entity.PhotoItem

abstract class BaseFuncAction {
    private lateinit var photoItem: PhotoItem
    private lateinit var activity: Activity

    abstract val id: String
    abstract val name: String

    open fun isValid(): Boolean = true

    abstract fun getAction(): Runnable

    abstract fun getType(): Int

    /** The preview screen binds the action to the photo it shows before offering it. */
    fun bind(activity: Activity, photoItem: PhotoItem): BaseFuncAction {
        this.activity = activity
        this.photoItem = photoItem
        return this
    }

    fun getPhotoItem(): PhotoItem = photoItem

    fun getActivity(): Activity = activity
}
