/*
 * Shows the hardware settings menu as a list of rows that mostly open sub-screens through
 * HardwareSettingsFragmentDirections, and renders whatever HardwareUiState the presenter pushes
 * back through setUiState. Data is fetched by presenter.synchronize(), which runs once when the
 * view is created and again on each pull-to-refresh, while startSync and stopSync drive the
 * refresh spinner and showError shows failures in a snackbar. Two rows differ: factory default
 * first checks the hub's unit user role, and device lights opens a slider dialog whose chosen
 * level goes to presenter.setMezzoLightsValue.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.menu

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.DialogEditMezzoLightsLayoutBinding
import com.fenletor.android.mezzo.databinding.SettingsHardwareLayoutBinding
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.mvp.presenter.HardwareSettingsPresenter
import com.fenletor.android.mezzo.mvp.presenter.HardwareUiState
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseDrawerContentFragment
import com.fenletor.android.mezzo.mvp.view.iView.HardwareSettingsView
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class HardwareSettingsFragment : BaseDrawerContentFragment(R.layout.settings_hardware_layout),
    HardwareSettingsView {

    /**
     * Read only in tryToStartFactoryDefaultFragment, to find the current hub's unit user for the
     * role check.
     */
    private val hubProvider by inject<HubProvider>()
    private val binding by viewBinding(SettingsHardwareLayoutBinding::bind)

    /**
     * The five constructor arguments are resolved from Koin by type through get().
     */
    private val presenter by moxyPresenter {
        HardwareSettingsPresenter(get(), get(), get(), get(), get())
    }

    override fun getTitle(): String {
        return getString(R.string.settings_home_hardware)
    }

    override fun isHomeButtonAvailable(): Boolean {
        return true
    }

    override fun isBackButtonAvailable(): Boolean {
        return false
    }

    /**
     * All click listeners are attached before the first synchronize() call, and pull-to-refresh
     * repeats that same call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            soundSettingsItem.setOnClickListener {
                findNavController().navigate(HardwareSettingsFragmentDirections.toSoundSettingsFragment())
            }
            connectivityItem.setOnClickListener {
                findNavController().navigate(HardwareSettingsFragmentDirections.toConnectivitySettingsFragment())
            }
            twrDeviceHealthItem.setOnClickListener {
                findNavController().navigate(HardwareSettingsFragmentDirections.toTwrDevicesHealthFragment())
            }
            // Unlike the other rows, this one goes through a permission check instead of
            // navigating directly.
            factoryDefaultItem.setOnClickListener {
                tryToStartFactoryDefaultFragment()
            }
            rebootDeviceItem.setOnClickListener {
                findNavController().navigate(HardwareSettingsFragmentDirections.toRebootDeviceFragment())
            }
            cloudActivityItem.setOnClickListener {
                findNavController().navigate(HardwareSettingsFragmentDirections.toCloudActivityFragment())
            }
            cloudBackupsItem.setOnClickListener {
                findNavController().navigate(HardwareSettingsFragmentDirections.toCloudBackupsFragment())
            }
            devicePowerModeItem.setOnClickListener {
                findNavController().navigate(HardwareSettingsFragmentDirections.toLowPowerModesFragment())
            }
            deviceTimeItem.setOnClickListener {
                findNavController().navigate(HardwareSettingsFragmentDirections.toDeviceTimeFragment())
            }
            hardwareErrorsItem.setOnClickListener {
                findNavController().navigate(HardwareSettingsFragmentDirections.toHardwareErrorsFragment())
            }
            swipeRefreshLayout.setOnRefreshListener { presenter.synchronize() }
            // Opens an in-place slider dialog instead of navigating; the dialog's starting value
            // comes from this row's current message text.
            lightItemNew.setOnClickListener {
                showChangeVolumeDialog()
            }
        }

        presenter.synchronize()
    }

    /**
     * Setting isRefreshing directly shows the spinner for the initial sync too, not only after a
     * user swipe.
     */
    override fun startSync() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun stopSync() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showError(msg: String) {
        binding.root.showLongSnackbar(msg)
    }

    /**
     * Each row gets its state from setViewState and its text from a title resolved against
     * requireContext(), so this must only run while the fragment is attached; the lights and power
     * mode rows are two-line items using setTitle and setMessage instead of text.
     */
    override fun setUiState(uiState: HardwareUiState) {
        binding.apply {
            connectivityItem.apply {
                setViewState(uiState.connectivityButton.state)
                text = uiState.connectivityButton.title.asString(requireContext())
            }
            cloudActivityItem.apply {
                setViewState(uiState.cloudActivityButton.state)
                text = uiState.cloudActivityButton.title.asString(requireContext())
            }
            cloudBackupsItem.apply {
                setViewState(uiState.cloudBackupsButton.state)
                text = uiState.cloudBackupsButton.title.asString(requireContext())
            }
            // The message set here is later read back by showChangeVolumeDialog and parsed with
            // LightItem.fromText, so it must stay in the text form that fromText accepts.
            lightItemNew.apply {
                setViewState(uiState.deviceLightsButton.state)
                setTitle(uiState.deviceLightsButton.title.asString(requireContext()))
                setMessage(uiState.deviceLightsButton.message.asString(requireContext()))
            }
            soundSettingsItem.apply {
                setViewState(uiState.soundsButton.state)
                text = uiState.soundsButton.title.asString(requireContext())
            }
            deviceTimeItem.apply {
                setViewState(uiState.deviceTimeButton.state)
                text = uiState.deviceTimeButton.title.asString(requireContext())
            }
            devicePowerModeItem.apply {
                setViewState(uiState.lowPowerModesButton.state)
                setTitle(uiState.lowPowerModesButton.title.asString(requireContext()))
                setMessage(uiState.lowPowerModesButton.message.asString(requireContext()))
            }
            twrDeviceHealthItem.apply {
                setViewState(uiState.twrDevicesHealthButton.state)
                text = uiState.twrDevicesHealthButton.title.asString(requireContext())
            }
            rebootDeviceItem.apply {
                setViewState(uiState.rebootDeviceButton.state)
                text = uiState.rebootDeviceButton.title.asString(requireContext())
            }
            factoryDefaultItem.apply {
                setViewState(uiState.factoryDefaultButton.state)
                text = uiState.factoryDefaultButton.title.asString(requireContext())
            }
            hardwareErrorsItem.apply {
                setViewState(uiState.hardwareErrorsButton.state)
                text = uiState.hardwareErrorsButton.title.asString(requireContext())
            }
        }
    }

    private fun tryToStartFactoryDefaultFragment() {
        // Access is only refused when a known unit user is neither admin nor sub-admin
        var isAdmin = true
        // If there is no hub or no unit user, isAdmin stays true and navigation goes ahead.
        hubProvider.hub?.unitUser?.let {
            isAdmin = it.isAdmin() || it.isSubAdmin()
        }
        if (isAdmin) {
            findNavController().navigate(HardwareSettingsFragmentDirections.toFactoryDefaultFragment())
        } else {
            // Denied users stay on this screen and only see the permission message.
            showLongSnackbar(binding.root, R.string.permission_denied_msg)
        }
    }

    /**
     * Turns the lights row's displayed text back into a LightItem to position the slider, and
     * labels the slider through LightItem.fromValue so the dialog shows the same text as the row;
     * a missing message is treated as an empty string before parsing.
     */
    private fun showChangeVolumeDialog() {
        val currentValue = binding.lightItemNew.getMessage() ?: ""
        val currentLightItem = HardwareUiState.LightItem.fromText(currentValue)
        val dialogBinding = DialogEditMezzoLightsLayoutBinding.inflate(layoutInflater)
        dialogBinding.slider.apply {
            // The slider works in floats, so the LightItem's integer value is converted here and
            // converted back with toInt() on confirm.
            value = currentLightItem.value.toFloat()
            // Each slider position is truncated to an Int and mapped to its LightItem text; for
            // example, 2.0f becomes 2 and shows fromValue(2).text.
            setLabelFormatter {
                HardwareUiState.LightItem.fromValue(it.toInt()).text
            }
        }
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setTitle(R.string.settings_device_lights)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                presenter.setMezzoLightsValue(dialogBinding.slider.value.toInt())
                // The presenter call above runs before the dialog closes, so the new value is sent
                // even though the dialog is cancelled instead of dismissed.
                dialogInterface.cancel()
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }
}
