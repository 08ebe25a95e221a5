/*
 * Hand-written base of DeviceDeclareFragment, doing what a generated Hilt base would: on attach it
 * injects the signed-in user's key-value storage and the device module. It also makes the view
 * binding, and gives the title bar, status bar colour and user session.
 */
package com.ss.android.lark.device.management.declare.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.lark.base.fragment.BaseFragment
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.storage.kv.storage.KvStorage
import databinding.FragmentDeviceDeclareBinding
import moduleapi.DeviceModule

abstract class Hilt_DeviceDeclareFragment : BaseFragment() {
    /** The title bar of the hosting screen; setTitle shows the title. */
    class TitleBar(private val view: TextView?, private val activity: android.app.Activity) {
        fun setTitle(title: String) {
            if (view != null) view.text = title else activity.title = title
        }
    }

    lateinit var viewBinding: FragmentDeviceDeclareBinding

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDeviceDeclareBinding

    open fun getStatusBarColor(): Int = 0

    fun getUserSession(): Passport = Passport.getInstance()

    fun getTitleBar(): TitleBar = TitleBar((activity as? DeviceDeclareActivity)?.titleBar, requireActivity())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment = this as DeviceDeclareFragment
        fragment.userKv = KvStorage(context.applicationContext, "user_" + (getUserSession().userId ?: "anonymous"))
        fragment.module = DeviceModule.instance
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createViewBinding(inflater, container)
        return viewBinding.root
    }
}
