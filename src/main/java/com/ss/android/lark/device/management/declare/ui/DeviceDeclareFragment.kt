/*
 * Shows this device's declaration state and lets the user verify the device, declare it as
 * organization-owned or personal, or refresh a pending request. Button clicks call into the
 * activity-scoped DeviceDeclareViewModel, and the UI changes only when one of the four LiveData
 * observers registered in initData fires. An authentication result starts a device-info fetch. A
 * device-info result sets deviceExists, applyStatus and ownership, saves the ownership and redraws
 * the status views. An apply result starts a DECLARE fetch, and the switch result controls whether
 * the apply button can appear.
 */
package com.ss.android.lark.device.management.declare.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bytedance.lark.pb.security.v1.ApplyInfo
import com.bytedance.lark.pb.security.v1.DeviceInfo
import com.larksuite.component.universe_design.dialog.UDBaseDialogBuilder
import com.larksuite.component.universe_design.dialog.UDBaseListDialogBuilder
import com.larksuite.component.universe_design.dialog.UDDialog
import com.larksuite.component.universe_design.dialog.UDDialogBuilder
import com.larksuite.component.universe_design.dialog.UDListDialogController
import com.larksuite.component.universe_design.dialog.actionpanel.UDActionPanelBuilder
import com.larksuite.component.universe_design.toast.ToastHandle
import com.larksuite.component.universe_design.toast.UDToast
import com.larksuite.framework.utils.RomUtils
import com.ss.android.lark.device.management.DeviceStatusChange
import com.ss.android.lark.device.management.declare.vm.DeviceDeclareViewModel
import com.ss.android.lark.device.management.declare.vm.DeviceDeclareViewModel.GetDeviceInfoScene
import com.ss.android.lark.saxdz51.R
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import com.ss.android.lark.storage.kv.storage.KvStorage
import com.ss.android.vc.common.utils.ExceptionLogger
import com.ss.android.vc.meeting.module.multi.DialogDismissHelper
import dagger.hilt.android.dwarf.DwarfInjectPoint
import databinding.FragmentDeviceDeclareBinding
import kvext.KvAccess
import loadingtoast.LoadingToastFactory
import moduleapi.DeviceModule
import passportowner.PassportComponentOwner
import tracecontext.AuthTraceContext
import viewext.hide
import viewext.show
import javax.inject.Inject

/**
 * The fragment is its own View.OnClickListener, so the apply, refresh and authentication buttons
 * all go through one onClick, which is registered in onViewCreated.
 */
@DwarfInjectPoint(parent = DeviceDeclareActivity::class)
class DeviceDeclareFragment : Hilt_DeviceDeclareFragment(), View.OnClickListener, PassportComponentOwner {

    /**
     * Key-value store that keeps the last seen ownership value under KEY_OWNERSHIP, so
     * saveOwnership can detect a change between fetches.
     */
    @Inject
    lateinit var userKv: KvStorage

    /**
     * Gets notifyDeviceStatusChanged only when a fetched ownership differs from the saved one.
     */
    @Inject
    lateinit var module: DeviceModule

    /**
     * Set by every device-info result; while false, switch results do not redraw, so the verify
     * page stays in place.
     */
    private var deviceExists = false
    /**
     * Comes from the switch LiveData; while false, the apply group stays hidden for every apply
     * status.
     */
    private var switchEnabled = false
    /**
     * Holds the most recent toast from showToast, loading or plain; it is cancelled before the
     * next toast is shown and when an authentication result arrives.
     */
    private var loadingToast: ToastHandle? = null
    /**
     * Set each time the ownership panel is shown; its callbacks read it to dismiss, because the
     * panel does not dismiss itself.
     */
    private var actionDialog: UDDialog? = null
    /**
     * Scoped to the host activity, so the same view model instance outlives this fragment's view.
     */
    private val viewModel by activityViewModels<DeviceDeclareViewModel>()
    /**
     * Together with ownership below, mirrors the last device-info result; both reset to UNKNOWN
     * when the device has no application.
     */
    private var applyStatus = ApplyInfo.Status.STATUS_UNKNOWN
    private var ownership = DeviceInfo.Ownership.OWNERSHIP_UNKNOWN

    /**
     * The server result arrives later through the getApplyDeviceLiveData observer in initData.
     */
    private fun applyOwnership(deviceOwnership: DeviceInfo.Ownership) {
        ScsLogger.e(TAG, "applyDeviceOwner, owner: $deviceOwnership")
        viewModel.applyDevice(deviceOwnership)
    }

    /**
     * The loading toast and the disabled button stay until the authentication observer fires,
     * which cancels the toast and enables the button again.
     */
    private fun startDeviceAuthentication() {
        showToast(R.string.Lark_Conditions_VerifyingDevice_Toast, 0, true)
        viewBinding.authNButton.isEnabled = false
        try {
            // The trace context is exited in finally, so enter and exit stay balanced even if the
            // call throws.
            AuthTraceContext.enter("authNButton onclick, startDeviceAuthentication")
            viewModel.doDeviceAuthentication(AuthTraceContext.current())
        } finally {
            AuthTraceContext.exit()
        }
    }

    /**
     * The scene is returned as the first part of the result pair, which lets the observer decide
     * whether to show a status hint.
     */
    private fun fetchDeviceInfo(scene: GetDeviceInfoScene) {
        ScsLogger.e(TAG, "getDeviceInfo")
        viewModel.getDeviceInfo(scene)
    }

    private fun getDeviceNameText(): String = RomUtils.getDeviceName()

    private fun getDeviceOsText(): String = RomUtils.getDeviceOS()

    /**
     * Returns the value of OWNERSHIP_UNKNOWN when nothing has been stored yet.
     */
    private fun getSavedOwnership(): Int {
        return KvAccess.of(userKv).getInt(KEY_OWNERSHIP, DeviceInfo.Ownership.OWNERSHIP_UNKNOWN.value)
    }

    private fun refreshDeviceInfo() {
        // The REFRESH scene makes the result show a status hint, so a manual refresh tells the
        // user the outcome.
        fetchDeviceInfo(GetDeviceInfoScene.REFRESH)
    }

    private fun initData() {
        // true opens the success screen and reloads with INIT, which updates the views without a
        // hint. false shows a dialog that cannot be cancelled, whose retry button restarts
        // authentication.
        viewModel.getDeviceAuthenticationLiveData().observe(viewLifecycleOwner) {
            loadingToast?.cancel()
            viewBinding.authNButton.isEnabled = true
            if (it) {
                DeviceAuthenticationSuccessActivity.start(requireContext(), getUserSession())
                fetchDeviceInfo(GetDeviceInfoScene.INIT)
            } else {
                UDDialogBuilder(requireContext())
                    .cancelable(false)
                    .cancelOnTouchOutside(false)
                    .title(R.string.Lark_Conditions_DeviceNotVerifiedNo_Desc)
                    .actionButtonOrientation(UDBaseDialogBuilder.ActionBottomOrientation.HORIZONTAL)
                    .addActionButton(
                        R.id.ud_dialog_btn_primary, R.string.Lark_Conditions_DeviceNotVerifiedTryAgain_Button,
                        RetryClickListener(this)
                    )
                    .addActionButton(
                        R.id.ud_dialog_btn_secondary, R.string.Lark_Conditions_DeviceNotVerifiedClose_Button,
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    )
                    .show()
            }
        }

        // The value is a pair of the scene that asked for the fetch and the server response.
        viewModel.getDeviceInfoLiveData().observe(viewLifecycleOwner) {
            deviceExists = it.second.is_exist
            // An unknown device shows the verify page and returns early, so the stored ownership
            // is not touched.
            if (!deviceExists) {
                showVerifyPage()
                return@observe
            }

            if (it.second.is_apply) {
                applyStatus = it.second.apply_info?.status ?: ApplyInfo.Status.STATUS_UNKNOWN
                ownership = it.second.device_info?.ownership ?: DeviceInfo.Ownership.OWNERSHIP_UNKNOWN
                // Only user-started fetches show a hint; INIT results update the views silently.
                if (it.first == GetDeviceInfoScene.DECLARE || it.first == GetDeviceInfoScene.REFRESH) {
                    showApplyStatusHint()
                }
            } else {
                // A device without an application is drawn as "not applied" with unknown
                // ownership.
                applyStatus = ApplyInfo.Status.STATUS_UNKNOWN
                ownership = DeviceInfo.Ownership.OWNERSHIP_UNKNOWN
            }

            // Runs for every existing device, including a reset to UNKNOWN, which also counts as a
            // change if another value was saved.
            saveOwnership(ownership.value)
            updateApplyStatusViews()
        }

        viewModel.getDeviceApplySwitchLiveData().observe(viewLifecycleOwner) {
            ScsLogger.e(TAG, "getDeviceApplySwitchData onSuccess, switch : ${it.is_enable}")

            switchEnabled = it.is_enable
            // The switch result can arrive before or after device info, so it redraws only once
            // the device is known to exist.
            if (deviceExists) updateApplyStatusViews()
        }

        viewModel.getApplyDeviceLiveData().observe(viewLifecycleOwner) {
            ScsLogger.e(TAG, "applyDeviceOwner onSuccess, applyStatus: ${it.status.value}")
            // Reloading with DECLARE makes the new status come back with a hint, for example the
            // submitted toast for PROCESSING.
            fetchDeviceInfo(GetDeviceInfoScene.DECLARE)
        }
    }

    /**
     * Hides all three groups first and then shows at most one. PROCESSING shows refresh; the other
     * statuses show apply only if the switch is on. For example, APPROVED with the switch off
     * shows no action group.
     */
    private fun updateApplyStatusViews() {
        viewBinding.refreshGroup.hide()
        viewBinding.authNGroup.hide()
        viewBinding.applyGroup.hide()

        viewBinding.descText.text = getString(R.string.Lark_Conditions_DeclaredProtected_Desc)
        when (applyStatus) {
            // A rejected declaration can be declared again under the same switch rule as APPROVED.
            ApplyInfo.Status.REJECTED -> {
                viewBinding.statusLabel.text = getString(R.string.Lark_Conditions_FailedFailed)
                viewBinding.statusLabel.setTextColor(resources.getColor(R.color.udtoken_tag_text_s_red))
                viewBinding.statusLabel.background = resources.getDrawable(R.drawable.scs_bg_red_text)

                if (switchEnabled) {
                    viewBinding.applyGroup.show()
                    viewBinding.applyButton.text = getString(R.string.Lark_Conditions_RedeclareIt_Button)
                }
            }

            ApplyInfo.Status.PROCESSING -> {
                viewBinding.statusLabel.text = getString(R.string.Lark_Conditions_NotYet)
                viewBinding.statusLabel.setTextColor(resources.getColor(R.color.udtoken_tag_text_s_purple))
                viewBinding.statusLabel.background = resources.getDrawable(R.drawable.scs_bg_purple_text)

                viewBinding.refreshGroup.show()
            }

            ApplyInfo.Status.APPROVED -> {
                viewBinding.statusLabel.text = getString(R.string.Lark_Conditions_RegisteredDevice_Declared_Tag)
                viewBinding.statusLabel.setTextColor(resources.getColor(R.color.udtoken_tag_text_s_green))
                viewBinding.statusLabel.background = resources.getDrawable(R.drawable.scs_bg_green_text)

                if (switchEnabled) {
                    viewBinding.applyGroup.show()
                    viewBinding.applyButton.text = getString(R.string.Lark_Conditions_RedeclareIt_Button)
                }
            }

            else -> {
                viewBinding.statusLabel.text = getString(R.string.Lark_Conditions_StatusOfThis)
                viewBinding.statusLabel.setTextColor(resources.getColor(R.color.udtoken_tag_neutral_text_normal))
                viewBinding.statusLabel.background = resources.getDrawable(R.drawable.scs_bg_grey_text)

                if (switchEnabled) {
                    viewBinding.applyGroup.show()
                    viewBinding.applyButton.text = getString(R.string.Lark_Conditions_Apply)
                }
            }
        }

        // Uses activity?, so the text becomes null if the fragment has been detached.
        viewBinding.ownershipText.text = when (ownership) {
            DeviceInfo.Ownership.PERSONAL -> activity?.getString(R.string.Lark_SelfDeclareDevice_Option_PersonalDevice)
            DeviceInfo.Ownership.COMPANY -> activity?.getString(R.string.Lark_SelfDeclareDevice_Option_OrganizationDevice)
            else -> activity?.getString(R.string.Lark_Conditions_UnknownUnknown)
        }
    }

    /**
     * Compares the new value with the stored one before writing. For example, stored UNKNOWN and
     * fetched COMPANY notifies the module and then stores COMPANY; an equal value is only written
     * again.
     */
    private fun saveOwnership(ownership: Int) {
        if (ownership != getSavedOwnership()) {
            module.notifyDeviceStatusChanged(DeviceStatusChange.Ownership)
        }
        KvAccess.of(userKv).putInt(KEY_OWNERSHIP, ownership)
    }

    // Dismisses the dialog and runs the dismiss hook, logging any failure of the hook
    private fun dismissDialog(dialog: UDDialog) {
        dialog.dismiss()
        try {
            DialogDismissHelper.onDismiss(dialog)
        } catch (e: Exception) {
            ExceptionLogger.log(e)
        }
    }

    /**
     * Item order matters: onItemClick maps position 0 to COMPANY and any other position to
     * PERSONAL. The option that matches the current ownership is greyed out, and tapping it does
     * nothing.
     */
    private fun showOwnershipDialog() {
        activity?.run {
            var companyBuilder = UDBaseListDialogBuilder.ListItemBuilder(
                getString(R.string.Lark_SelfDeclareDevice_Option_OrganizationDevice)
            )
            if (ownership == DeviceInfo.Ownership.COMPANY) {
                companyBuilder.setTextColorRes(R.color.text_disable)
            }
            val companyItem = companyBuilder.build()

            var personalBuilder = UDBaseListDialogBuilder.ListItemBuilder(
                getString(R.string.Lark_SelfDeclareDevice_Option_PersonalDevice)
            )
            if (ownership == DeviceInfo.Ownership.PERSONAL) {
                personalBuilder.setTextColorRes(R.color.text_disable)
            }
            val personalItem = personalBuilder.build()

            // Once an ownership is declared, the title explains that the current option cannot be
            // chosen again.
            val title = if (ownership in listOf(DeviceInfo.Ownership.COMPANY, DeviceInfo.Ownership.PERSONAL)) {
                getString(R.string.Lark_Conditions_CannotChooseDeclaredDevice_Desc)
            } else {
                getString(R.string.Lark_Conditions_SelectBelonging)
            }

            actionDialog = UDActionPanelBuilder(this)
                .itemList(arrayListOf(companyItem, personalItem))
                .title(title)
                .autoDismiss(false)
                .cancelOnTouchOutside(true)
                .itemClickListener(object : UDListDialogController.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        if (position == 0) {
                            if (ownership != DeviceInfo.Ownership.COMPANY) {
                                actionDialog?.let { dismissDialog(it) }
                                applyOwnership(DeviceInfo.Ownership.COMPANY)
                            }
                        } else {
                            if (ownership != DeviceInfo.Ownership.PERSONAL) {
                                actionDialog?.let { dismissDialog(it) }
                                applyOwnership(DeviceInfo.Ownership.PERSONAL)
                            }
                        }
                    }
                })
                .addActionButton(R.id.ud_dialog_btn_cancel,
                    getString(R.string.Lark_Conditions_CancelButton),
                    DialogInterface.OnClickListener { _, _ -> actionDialog?.let { dismissDialog(it) } }
                )
                .show()
        }
    }

    /**
     * Shown for the PROCESSING status after a declare or a refresh.
     */
    private fun showSubmittedToast() {
        showToast(
            R.string.Lark_Conditions_Submitted, R.drawable.ud_icon_warning_outlined, false
        )
    }

    /**
     * Retrying from here reopens the ownership chooser rather than sending a request directly.
     */
    private fun showRejectDialog() {
        activity?.run {
            UDDialogBuilder(this)
                .title(R.string.Lark_Conditions_TipsNotice)
                .message(R.string.Lark_Conditions_TakenBack)
                .addActionButton(
                    R.id.ud_dialog_btn_secondary, getString(R.string.Lark_Conditions_CancelButton),
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                )
                .addActionButton(
                    R.id.ud_dialog_btn_primary, getString(R.string.Lark_Conditions_OkDoAgain),
                    DialogInterface.OnClickListener { _, _ ->
                        ScsLogger.e(TAG, "ApplyRejectDialog click retry button.")
                        showOwnershipDialog()
                    }
                )
                .cancelOnTouchOutside(false)
                .show()
        }
    }

    /**
     * Called only for DECLARE and REFRESH results, after applyStatus has been updated from that
     * result.
     */
    private fun showApplyStatusHint() {
        ScsLogger.e(TAG, "showApplyStatusHint, applyStatus: $applyStatus")
        when (applyStatus) {
            ApplyInfo.Status.REJECTED -> showRejectDialog()
            ApplyInfo.Status.PROCESSING -> showSubmittedToast()
            ApplyInfo.Status.APPROVED -> showApprovedDialog()
            else -> {}
        }
    }

    /**
     * The view model's addition value decides the outcome: for the two matching values, the
     * confirm button finishes the host activity with RESULT_OK; any other value only shows a
     * success toast.
     */
    private fun showApprovedDialog() {
        val addition = viewModel.getAddition()
        if (addition == "filePolicy") {
            UDDialogBuilder(requireContext())
                .title(R.string.Lark_Conditions_SuccessfulYay)
                .message(
                    R.string.Lark_FilePolicyMgmtDevic_DeclarationCompletedClosePage_Desc
                )
                .addActionButton(
                    R.id.ud_dialog_btn_primary, R.string.Lark_Conditions_GotIt,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            dialog?.dismiss()
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                        }
                    })
                .addActionButton(
                    R.id.ud_dialog_btn_secondary, R.string.Lark_Conditions_CancelButton,
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                ).show()
        } else if (addition == "accessLimited") {
            // 访问控制场景成功，引导用户再次访问
            UDDialogBuilder(requireContext())
                .title(R.string.Lark_Conditions_SuccessfulYay)
                .addActionButton(
                    R.id.ud_dialog_btn_primary, R.string.Lark_Conditions_RevisitAgainOk,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            ScsLogger.e(TAG, "apply success dialog, click retry.")
                            dialog?.dismiss()
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                        }
                    })
                .addActionButton(
                    R.id.ud_dialog_btn_secondary, R.string.Lark_Conditions_CancelButton,
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                ).show()
        } else {
            showToast(R.string.Lark_Conditions_SuccessfulYay, R.drawable.ud_icon_yes_outlined, false)
        }
    }

    /**
     * Shown when the server does not know this device: only the authentication group is visible,
     * and the ownership is shown as unknown.
     */
    private fun showVerifyPage() {
        viewBinding.applyGroup.hide()
        viewBinding.refreshGroup.hide()
        viewBinding.authNGroup.show()

        viewBinding.descText.text = getString(R.string.Lark_Conditions_DeviceVerifyPage_Desc)

        viewBinding.statusLabel.text = getString(R.string.Lark_Conditions_NotVerifiedDevice_Label)
        viewBinding.statusLabel.setTextColor(resources.getColor(R.color.udtoken_tag_neutral_text_normal))
        viewBinding.statusLabel.background = resources.getDrawable(R.drawable.scs_bg_grey_text)

        viewBinding.ownershipText.text = activity?.getString(R.string.Lark_Conditions_UnknownUnknown)
        // Enabled again here so that a device-info result arriving after an authentication attempt
        // leaves the button usable.
        viewBinding.authNButton.isEnabled = true
    }

    /**
     * Only one toast is tracked at a time; a showing one is cancelled first. valueRes 0 means no
     * icon, and loading picks a loading toast instead of a plain UDToast.
     */
    private fun showToast(id: Int, valueRes: Int = 0, loading: Boolean = false) {
        if (loadingToast?.isShowing == true) {
            loadingToast?.cancel()
        }

        loadingToast = if (loading) {
            LoadingToastFactory.create(requireContext(), id).also {
                it.show()
            }
        } else {
            UDToast.makeToast(requireContext(), getString(id)).also { toast ->
                if (valueRes != 0) {
                    toast.setIcon(valueRes)
                }
                toast.show()
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDeviceDeclareBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container.
        return FragmentDeviceDeclareBinding.inflate(inflater, container, false)
    }

    override fun getStatusBarColor(): Int {
        return R.color.bg_base
    }

    /**
     * Buttons are told apart by comparing the clicked view with the binding's views.
     */
    override fun onClick(v: View?) {
        if (v == viewBinding.applyButton) {
            ScsLogger.e(TAG, "applyButton onclick")
            showOwnershipDialog()
        } else if (v == viewBinding.refreshButton) {
            ScsLogger.e(TAG, "refreshButton onclick")
            refreshDeviceInfo()
        } else if (v == viewBinding.authNButton) {
            ScsLogger.e(TAG, "authNButton onclick")
            startDeviceAuthentication()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScsLogger.e(TAG, "onViewCreated")

        // The status bar color is set only when the host is DeviceDeclareActivity; the title is
        // set for any host.
        requireActivity().run {
            if (this is DeviceDeclareActivity) {
                setStatusBarColor(this@DeviceDeclareFragment.getStatusBarColor())
            }
            this@DeviceDeclareFragment.getTitleBar().setTitle(getString(R.string.Lark_Conditions_Device))
        }

        viewBinding.deviceNameText.text = getDeviceNameText()
        viewBinding.deviceOsText.text = getDeviceOsText()
        viewBinding.applyButton.setOnClickListener(this)
        viewBinding.refreshButton.setOnClickListener(this)
        viewBinding.authNButton.setOnClickListener(this)

        // Observers are registered last, after the listeners, and tied to viewLifecycleOwner, so
        // they stop when the view is destroyed.
        initData()
    }

    companion object {
        private const val TAG = "DeviceManagement_DeviceDeclareFragment"
        private const val KEY_OWNERSHIP = "KEY_OWNERSHIP"

        /**
         * Internal entry point that lets RetryClickListener start the private authentication flow.
         */
        internal fun callStartAuthentication(fragment: DeviceDeclareFragment) {
            fragment.startDeviceAuthentication()
        }
    }
}
