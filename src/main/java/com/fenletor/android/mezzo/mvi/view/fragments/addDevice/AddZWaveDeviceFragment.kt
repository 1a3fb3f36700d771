/*
 * Drives a Z-Wave inclusion through AddZWaveDeviceViewModel, with the fragment only rendering and
 * sending actions. Back presses and dialog buttons become actions. The view model answers with
 * state, which switches between the waiting and progress layouts and triggers navigation once a
 * device is finished, and with effects, which either leave the screen or raise a non-cancelable
 * dialog. Leaving also goes through the view model: back sends CancelInclude, and the screen pops
 * only when the OnBackPressed effect comes back.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.addDevice

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentAddZwaveDeviceLayoutBinding
import com.fenletor.android.mezzo.mvi.mvi.addDevice.AddZWaveDeviceAction
import com.fenletor.android.mezzo.mvi.mvi.addDevice.AddZWaveDeviceEffect
import com.fenletor.android.mezzo.mvi.mvi.addDevice.AddZWaveDeviceState
import com.fenletor.android.mezzo.mvi.viewModel.addDevice.AddZWaveDeviceViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * Puts the hub into inclusion mode and waits for a Z-Wave device to join; once the device is in
 * and interviewed, its edit screen opens. Leaving cancels the inclusion.
 */
class AddZWaveDeviceFragment : BaseToolbarFragment(R.layout.fragment_add_zwave_device_layout), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    override val titleRes: Int = R.string.devices_list_add_zwave
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = false

    private val binding by viewBinding(FragmentAddZwaveDeviceLayoutBinding::bind)
    private val viewModel: AddZWaveDeviceViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is enabled from the start and bound to the view lifecycle, so system back
        // never pops this screen directly; the view model has to answer with OnBackPressed first.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.processAction(AddZWaveDeviceAction.CancelInclude)
            }
        })
        launchWhenStartedRepeated { viewModel.screenState.collect(::render) }
        launchWhenStartedRepeated { viewModel.effect.collect(::handleEffect) }
    }

    private fun render(state: AddZWaveDeviceState) = with(binding) {
        // Waiting for the device to join, then the interview runs with progress shown.
        waitingLayout.isVisible = !state.inProgress && !state.isAddingFinished
        processLayout.isVisible = state.inProgress
        progress.isVisible = state.inProgress
        progressText.setText(R.string.add_zwave_device_in_progress)
        // Navigation needs both a device and the finished flag; a device that is present while
        // still in progress does not move the screen on.
        state.addedDevice?.takeIf { state.isAddingFinished }?.let { device ->
            findNavController().safeNavigate(AddZWaveDeviceFragmentDirections.toZWaveGraphEditZWaveDeviceFragment(device.id))
        }
    }

    private fun handleEffect(effect: AddZWaveDeviceEffect) {
        when (effect) {
            // Here the pop is the answer to the CancelInclude sent from the back callback or a
            // dialog's Cancel button.
            AddZWaveDeviceEffect.OnBackPressed -> findNavController().popBackStack()
            is AddZWaveDeviceEffect.ShowErrorDialog -> showRetryDialog(effect.message.asString(requireContext()))
            // Only this case retries with StartIncludeFromReinterview; every other retry dialog
            // uses the default StartInclude.
            AddZWaveDeviceEffect.ShowInterviewFailedErrorDialog -> showRetryDialog(
                getString(R.string.add_zwave_device_interview_failed),
                retry = AddZWaveDeviceAction.StartIncludeFromReinterview
            )
            AddZWaveDeviceEffect.ShowDeviceAlreadyAddedErrorDialog ->
                showRetryDialog(getString(R.string.add_zwave_device_already_added))
            is AddZWaveDeviceEffect.ShowSetConfigParamsErrorDialog ->
                showRetryDialog(getString(R.string.add_zwave_device_config_failed))
            // A critical error offers neither retry nor cancel: OK only pops the screen and sends
            // no CancelInclude.
            AddZWaveDeviceEffect.ShowCriticalErrorDialog -> MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
                .setMessage(R.string.unknown_error)
                .setPositiveButton(R.string.ok) { _, _ -> findNavController().popBackStack() }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Non-cancelable, so the user has to choose: Retry sends the given action and Cancel sends
     * CancelInclude, which leaves it to the view model whether the screen closes.
     */
    private fun showRetryDialog(message: String, retry: AddZWaveDeviceAction = AddZWaveDeviceAction.StartInclude) {
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setMessage(message)
            .setPositiveButton(R.string.buttons_retry) { _, _ -> viewModel.processAction(retry) }
            .setNegativeButton(R.string.cancel) { _, _ -> viewModel.processAction(AddZWaveDeviceAction.CancelInclude) }
            .setCancelable(false)
            .show()
    }
}
