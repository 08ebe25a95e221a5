/*
 * Hosts the privacy settings screen by inflating its layout, then building a model, a view and a
 * presenter once the view exists. Lifecycle events (start, activity result, destroy) are passed on
 * to the presenter. Order matters: onCreateView must store the root view before onViewCreated
 * calls initMVP, and mPresenter is lateinit, so any callback that runs before initMVP would throw.
 * The listener opens sub-setting pages, and most of them report back through onActivityResult.
 */
package com.ss.android.lark.contact.impl.setting.one_way_contact.privacy_new

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.base.fragment.BaseFragment
import com.ss.android.lark.saxdz51.R
import contact.ContactModule
import inflatetrace.ViewInflateTracer

class PrivacySettingFragmentV2 : BaseFragment() {

    /** 业务私有属性 */
    private lateinit var mRootView: View
    private lateinit var mPresenter: PrivacySettingPresenter

    /** fragment生命周期 */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // apply keeps the inflated root in mRootView, which initMVP later needs to build the view
        // implementation.
        return inflateView(inflater, R.layout.activity_setting_privacy_new, container, false).apply {
            mRootView = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wiring happens here rather than in onCreateView because mRootView is assigned only once
        // inflation has returned.
        initMVP()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the presenter refreshes each time the screen becomes visible
        // again; onViewCreated always precedes this, so mPresenter is set.
        mPresenter.onStartView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode and resultCode go to the presenter, and the returned Intent data is
        // dropped.
        mPresenter.onActivityResultReceived(requestCode, resultCode)
    }

    override fun onDestroy() {
        // The presenter is torn down before the base class finishes its own destroy work.
        mPresenter.destroy()
        super.onDestroy()
    }

    /** 业务私有方法 */
    private fun initMVP() {
        val model = PrivacySettingModelImpl()
        val view = PrivacySettingViewImpl(mContext, mRootView, listener)
        mPresenter = PrivacySettingPresenter(model, view)
        mPresenter.create()
        // The model gets the presenter's initialState only after create(), so it sees whatever
        // state create() produced.
        model.setInitialState(mPresenter.initialState)
    }

    /**
     * Inside the object expression below, this refers to the listener, so this alias passes the
     * fragment itself as the result target.
     */
    private val self: PrivacySettingFragmentV2 = this

    /**
     * Property initializers run at construction, so the listener already exists when initMVP hands
     * it to the view.
     */
    private val listener = object : PrivacySettingViewImpl.PrivacySettingViewListener {
        override fun onOpenEnterpriseCertifiedSetting() {
            // Three pages share request code 10002, so the presenter cannot tell which one
            // returned from the request code alone.
            ContactModule.service().openEnterpriseCertifiedSettingPage(mContext, self, 10002)
        }

        override fun onOpenVisibleInSearchSetting() {
            ContactModule.service().openVisibleInSearchSettingPage(mContext, self, 10002)
        }

        override fun onOpenTalkMeSetting() {
            ContactModule.service().openTalkMeSettingPage(mContext, self, 10002)
        }

        override fun onOpenRestrictionSetting() {
            // No fragment or request code is passed, so this page never reports back through
            // onActivityResult.
            ContactModule.service().openRestrictionSettingPage(mContext)
        }
    }

    /** inflate 布局, 并把开始时间和结果交给 ViewInflateTracer */
    override fun inflateView(inflater: LayoutInflater, resource: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        // The start time is taken before inflating so the tracer can measure the inflate duration.
        val start = System.currentTimeMillis()
        val view = inflater.inflate(resource, root, attachToRoot)
        ViewInflateTracer.trace(start, resource, view, inflater)
        return view
    }
}
