/*
 * Shows four reboot targets (device, network, Z-Wave, wireless); tapping one opens a warning
 * dialog, and confirming it sends the matching action to the view model. The view model's screen
 * state drives each item's view state and title, and also a non-cancelable progress dialog that
 * shows a remaining-seconds countdown. One-off effects become long snackbars. Both flows are
 * collected through launchWhenStartedRepeated, and onResume asks the view model to settle the
 * dialog.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.hardware

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentRebootDeviceLayoutBinding
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.mvi.mvi.RebootDeviceAction
import com.fenletor.android.mezzo.mvi.mvi.RebootDeviceEffect
import com.fenletor.android.mezzo.mvi.mvi.RebootDeviceUiState
import com.fenletor.android.mezzo.mvi.viewModel.RebootDeviceViewModel
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper
import com.fenletor.android.mezzo.utils.dialog.RebootDialog
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class RebootDeviceFragment : BaseToolbarFragment(R.layout.fragment_reboot_device_layout),
    AndroidScopeComponent {

    /**
     * Koin scope bound to this fragment's lifecycle, required by AndroidScopeComponent.
     */
    override val scope: Scope by fragmentScope()

    private val binding: FragmentRebootDeviceLayoutBinding by viewBinding()

    private val viewModel by viewModel<RebootDeviceViewModel>()

    /**
     * Set once in onCreate and reused for every state update, so the isVisible checks in
     * processState refer to the same dialog that was shown.
     */
    private var rebootProgressDialog: RebootDialog? = null

    override val titleRes: Int = R.string.new_titles_reboot_device

    override val isBackButtonAvailable: Boolean = true

    override val isHomeButtonAvailable: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the dialog restored with the fragment, if any, and is not cancelable, so the
        // countdown cannot be dismissed by back press or an outside tap.
        rebootProgressDialog = (childFragmentManager.findFragmentByTag(REBOOT_DIALOG_TAG) as? RebootDialog
            ?: RebootDialog()).apply {
            subtitleText = R.string.my_network_reboot_dialog_subtitle
            isCancelable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStartedRepeated {
            viewModel.effect.collect { effect ->
                processEffect(effect)
            }
        }

        launchWhenStartedRepeated {
            viewModel.screenState.collect { uiState ->
                processState(uiState)
            }
        }

        with(binding) {
            rebootDeviceItem.setOnClickListener {
                showRebootWarningDialog(RebootDeviceAction.RebootHubAction)
            }

            rebootNetworkItem.setOnClickListener {
                showRebootWarningDialog(RebootDeviceAction.RebootNetworkAction)
            }

            rebootZwaveItem.setOnClickListener {
                showRebootWarningDialog(RebootDeviceAction.RebootZWaveAction)
            }

            rebootWirelessItem.setOnClickListener {
                showRebootWarningDialog(RebootDeviceAction.RebootWirelessAction)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume so the view model can decide, through a new state, whether a
        // countdown dialog left over from before the pause should close.
        viewModel.processAction(RebootDeviceAction.DismissRebootDialogIfNecessary)
    }

    private fun processState(uiState: RebootDeviceUiState) {
        // Three transitions: showing in state but not visible shows the dialog; showing and
        // visible updates its seconds from restRebootTimerTime; not showing but visible dismisses
        // it. Any other case does nothing. If the dialog were null, isVisible == false is also
        // false, so no branch runs.
        if (uiState.isRebootDialogShowing && rebootProgressDialog?.isVisible == false) {
            rebootProgressDialog?.show(childFragmentManager, REBOOT_DIALOG_TAG)
        } else if (uiState.isRebootDialogShowing && rebootProgressDialog?.isVisible == true) {
            rebootProgressDialog?.updateRemainSeconds(uiState.restRebootTimerTime)
        } else if (!uiState.isRebootDialogShowing && rebootProgressDialog?.isVisible == true) {
            rebootProgressDialog?.dismiss()
        }

        // All four items are rewritten on every emission; titles are resolved with requireContext,
        // so this must only run while attached.
        with(binding) {
            rebootDeviceItem.setViewState(uiState.rebootDeviceButton.state)
            rebootDeviceItem.setTitle(uiState.rebootDeviceButton.title.asString(requireContext()))
            rebootNetworkItem.setViewState(uiState.rebootNetworkButton.state)
            rebootNetworkItem.setTitle(uiState.rebootNetworkButton.title.asString(requireContext()))
            rebootZwaveItem.setViewState(uiState.rebootZWaveButton.state)
            rebootZwaveItem.setTitle(uiState.rebootZWaveButton.title.asString(requireContext()))
            rebootWirelessItem.setViewState(uiState.rebootTwrButton.state)
            rebootWirelessItem.setTitle(uiState.rebootTwrButton.title.asString(requireContext()))
        }
    }

    private fun processEffect(effect: RebootDeviceEffect) {
        // ShowMessage is the only effect handled; its message is resolved to text against the
        // current context.
        when (effect) {
            is RebootDeviceEffect.ShowMessage -> {
                binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            }
        }

    }

    private fun showRebootWarningDialog(action: RebootDeviceAction) {
        // The when has no else branch, so each new action type needs a case here; the dismiss
        // action maps to a null title.
        val title = when (action) {
            RebootDeviceAction.RebootHubAction -> R.string.my_network_reboot_device
            RebootDeviceAction.RebootNetworkAction -> R.string.my_network_reboot_network
            RebootDeviceAction.RebootZWaveAction -> R.string.my_network_reboot_zwave
            RebootDeviceAction.RebootWirelessAction -> R.string.my_network_reboot_wireless
            RebootDeviceAction.DismissRebootDialogIfNecessary -> {
                null
            }
        }

        // Set before the user answers, so a later countdown shows the chosen target; a cancelled
        // choice still leaves this title on the dialog until the next tap replaces it.
        rebootProgressDialog?.titleText = title

        // The confirm callback is the sixth argument; the parameter after it keeps its default.
        MaterialDialogHelper.showTwoBtnDialog(
            requireContext(),
            R.string.titles_warning,
            R.string.ok,
            R.string.cancel,
            R.string.my_network_reboot_warning_dialog,
            {
                // The action reaches the view model only when the user confirms with OK; Cancel
                // sends nothing.
                viewModel.processAction(action)
            }
        )
    }

    companion object {
        /**
         * Shared by onCreate, which looks up a restored dialog, and processState, which shows it,
         * so both must use this same tag.
         */
        private const val REBOOT_DIALOG_TAG = "REBOOT_DIALOG"
    }
}
