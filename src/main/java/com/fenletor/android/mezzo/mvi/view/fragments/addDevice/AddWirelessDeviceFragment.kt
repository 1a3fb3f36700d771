/*
 * Sends one typed TXID to AddWirelessDeviceViewModel and reacts to what comes back. The Next
 * button checks and trims the text before any action leaves the fragment. screenState only locks
 * the input while a request runs, and the effect flow either shows a message or moves on to the
 * edit screen.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.addDevice

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentAddWirelessDeviceLayoutBinding
import com.fenletor.android.mezzo.mvi.mvi.addDevice.AddWirelessDeviceAction
import com.fenletor.android.mezzo.mvi.mvi.addDevice.AddWirelessDeviceEffect
import com.fenletor.android.mezzo.mvi.viewModel.addDevice.AddWirelessDeviceViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * Adds a wireless (TWR) device to the hub by the TXID printed on it, then opens the new device's
 * edit screen. The TXID is typed in; the app has no code scanner, so the camera view stays hidden.
 */
class AddWirelessDeviceFragment : BaseToolbarFragment(R.layout.fragment_add_wireless_device_layout), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    override val titleRes: Int = R.string.devices_list_add_wireless
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = false

    private val binding by viewBinding(FragmentAddWirelessDeviceLayoutBinding::bind)
    private val viewModel: AddWirelessDeviceViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            cameraPreviewView.isVisible = false
            lottieCameraOverlay.isVisible = false
            hintText.setText(R.string.add_wireless_device_hint)
            nextButton.setOnClickListener {
                // Null text becomes empty and outer spaces are dropped, so "   " counts as empty
                // and " A1B2 " is sent as "A1B2".
                val txid = txidEditText.text?.toString().orEmpty().trim()
                if (txid.isEmpty()) {
                    txidInputLayout.error = getString(R.string.settings_add_device_invalid_txid_message)
                } else {
                    // The error is cleared before sending, so a message from an earlier empty
                    // attempt does not stay under a valid entry.
                    txidInputLayout.error = null
                    viewModel.processAction(AddWirelessDeviceAction.AddDevice(txid))
                }
            }
        }
        launchWhenStartedRepeated {
            viewModel.screenState.collect { state ->
                binding.nextButton.isEnabled = !state.inProgress
                binding.txidEditText.isEnabled = !state.inProgress
            }
        }
        launchWhenStartedRepeated {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is AddWirelessDeviceEffect.ShowMessage ->
                        binding.root.showLongSnackbar(effect.message.asString(requireContext()))
                    is AddWirelessDeviceEffect.DeviceSuccessfullyAdded -> findNavController().safeNavigate(
                        AddWirelessDeviceFragmentDirections.toEditWirelessDeviceFragmentAfterAdding(effect.deviceModelId, true)
                    )
                }
            }
        }
    }
}
