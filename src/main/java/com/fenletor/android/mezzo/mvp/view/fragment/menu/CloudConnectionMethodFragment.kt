/*
 * Lets the user pick how the unit connects to the cloud, confirms the change, and then waits
 * through a reboot while a progress dialog counts down. Tapping a row sends the item's code to
 * checkConnectionMethod, and the warning dialog's OK button calls setCloudConnectionMethod with
 * the chosen value. The view callbacks fall into two phases. First, runWaitDialog,
 * setConnectionSuccess and setConnectionFailed bracket the change request. Then showProgress,
 * updateRemainSeconds and hideProgressAndFinish bracket the reboot, and setConnectionSuccess
 * starts that second phase by calling waitUntilReboot. The two dialogs are separate: the wait
 * dialog covers the request and the rebooting dialog covers the countdown.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.menu

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.configuration.ICloudConfigurationProvider
import com.fenletor.android.mezzo.databinding.CloudConnectionMethodFragmentBinding
import com.fenletor.android.mezzo.model.ClientAndUnitOptionsUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.android.mezzo.mvp.presenter.menu.CloudConnectionMethodPresenter
import com.fenletor.android.mezzo.mvp.view.adapter.SimpleSelectedListAdapter
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.fenletor.android.mezzo.mvp.view.iView.CloudConnectionMethodView
import com.fenletor.android.mezzo.utils.ITimer
import com.fenletor.android.mezzo.utils.dialog.DialogsHelper
import com.fenletor.android.mezzo.utils.dialog.custom.NewMezzoProgressDialog
import com.fenletor.android.mezzo.utils.programOptions.ProgramOptionProvider
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo_core.constants.program_options.PoCloudConnectionValue
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class CloudConnectionMethodFragment
    : BaseActionBarFragment(R.layout.cloud_connection_method_fragment), CloudConnectionMethodView {
    private val binding by viewBinding(CloudConnectionMethodFragmentBinding::bind)

    // Moxy creates the presenter with dependencies resolved from Koin.
    private val presenter: CloudConnectionMethodPresenter by moxyPresenter {
        CloudConnectionMethodPresenter(
            get<ITimer>(),
            get<ClientAndUnitOptionsUseCase>(),
            get<ICloudConfigurationProvider>(),
            get<GetProgramOptionUseCase>(),
            get<ProgramOptionProvider>()
        )
    }

    // The adapter is created with the fragment, and its click lambda reaches the presenter only
    // when a row is tapped.
    private val listAdapter = SimpleSelectedListAdapter { presenter.checkConnectionMethod(it.code) }

    override fun getTitle(): String = getString(R.string.new_titles_cloud_connection_method)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCloudConnectionMethod.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCloudConnectionMethod.adapter = listAdapter
        // The spinner is cleared only when the presenter calls hideRefresh.
        binding.refresh.setOnRefreshListener { presenter.refreshCloudConnectionMethod() }
    }

    // The dialog is lazy because requireContext fails until the fragment is attached. Touches
    // outside the dialog do not close it, so the reboot wait cannot be dismissed by accident.
    private val rebootingDialog: MaterialDialog by lazy {
        MaterialDialog(requireContext()).apply {
            maxWidth(R.dimen.location_tip_dialog_width)
            customView(R.layout.device_rebooting_progress)
            cancelOnTouchOutside(false)
        }
    }

    // The wait dialog is built with only a string resource; the context is supplied later, on
    // show.
    private val progressDialog = NewMezzoProgressDialog(R.string.cloud_connection_method_wait_message)

    // For example, 50 remaining seconds gives progress 0, 20 gives 30, and 0 gives 50. The lazy
    // dialog is created on first access even if showProgress has not run yet.
    override fun updateRemainSeconds(seconds: Int) {
        // Progress fills up as the remaining seconds count down
        rebootingDialog.findViewById<MaterialProgressBar>(R.id.progress).setProgress(50 - seconds)
    }

    override fun runWaitDialog() {
        progressDialog.show(requireContext())
    }

    override fun setConnectionSuccess() {
        // The wait dialog is closed before the reboot phase starts, so the two dialogs are never
        // shown together.
        progressDialog.cancel()
        presenter.waitUntilReboot()
    }

    override fun setConnectionFailed(message: String) {
        // The wait dialog is closed, and the failure is reported with a fixed string resource in a
        // snackbar.
        progressDialog.cancel()
        showLongSnackbar(binding.root, R.string.cloud_connection_method_error)
    }

    override fun showProgress() {
        rebootingDialog.show()
    }

    override fun hideRefresh() {
        binding.refresh.isRefreshing = false
    }

    override fun hideProgressAndFinish() {
        // The dialog is dismissed before navigating back, so it does not stay attached to a screen
        // that is being removed.
        rebootingDialog.dismiss()
        findNavController().popBackStack()
    }

    override fun showChangeConnectionMethodWarningDialog(value: PoCloudConnectionValue) {
        // Only the OK callback acts, by applying the value that was captured when the warning was
        // requested; null is passed for the other callback.
        DialogsHelper.showOKCancelDialog(
            requireContext(),
            R.string.confirmations_change_connection_method,
            getString(R.string.titles_warning),
            { _, _ -> presenter.setCloudConnectionMethod(value) },
            null)
    }

    override fun setList(newList: List<SimpleCheckedItem>) {
        // submitList replaces the shown list, so the presenter sends the whole list with its
        // checked state each time.
        listAdapter.submitList(newList)
    }

    override fun isBackButtonAvailable(): Boolean = true
    override fun isHomeButtonAvailable(): Boolean = true
}
