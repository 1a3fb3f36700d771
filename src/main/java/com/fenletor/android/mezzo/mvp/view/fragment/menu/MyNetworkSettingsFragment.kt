/*
 * Edits the SSID and password the hub should join, keeping MyNetworkSettingsPresenter informed of
 * every change. Each edit goes to onSettingsEdited. The presenter answers with settingsChanged,
 * which enables Save only when the entries differ from the current settings and shows the router
 * mode. The search icon opens SelectWifiFragment, whose picked SSID returns through a fragment
 * result and lands in the SSID field. Save goes to onSaveClicked, and the presenter may ask for a
 * confirmation dialog whose OK calls saveSettings. A progress dialog with a countdown covers the
 * save.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.menu

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentMyNetworkSettingsLayoutBinding
import com.fenletor.android.mezzo.mvp.model.menu.HomeWifiSecurity
import com.fenletor.android.mezzo.mvp.model.menu.NetworkMode
import com.fenletor.android.mezzo.mvp.presenter.menu.MyNetworkSettingsPresenter
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.fenletor.android.mezzo.mvp.view.iView.menu.MyNetworkSettingsView
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.dialog.NewMezzoProgressDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * The home Wi-Fi network the hub joins; the network name can be picked from a scan.
 */
class MyNetworkSettingsFragment : BaseActionBarFragment(R.layout.fragment_my_network_settings_layout),
    MyNetworkSettingsView {

    private val binding by viewBinding(FragmentMyNetworkSettingsLayoutBinding::bind)

    private val presenter by moxyPresenter { MyNetworkSettingsPresenter(get(), get(), get()) }

    private val progressDialog = NewMezzoProgressDialog()

    private var confirmationDialog: AlertDialog? = null

    override fun getTitle(): String = getString(R.string.network_mode_network_settings)

    override fun isBackButtonAvailable(): Boolean = true

    override fun isHomeButtonAvailable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the SSID from the result fires the text watcher below, so the presenter hears
        // about the picked network like any typed edit.
        setFragmentResultListener(SelectWifiFragment.WIFI_SSID_RESULT_KEY) { _, bundle ->
            bundle.getString(SelectWifiFragment.WIFI_SSID_BUNDLE_KEY)?.let { binding.homeWifi.setText(it) }
        }
        with(binding) {
            // The watchers also fire when setHomeWifi or setHomeWifiPassword writes the fields, so
            // presenter updates come back as edits.
            homeWifi.doAfterTextChanged { onEdited() }
            homePassword.doAfterTextChanged { onEdited() }
            // Replaces the end icon with a search icon that opens the Wi-Fi picker.
            wifiLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            wifiLayout.setEndIconDrawable(android.R.drawable.ic_menu_search)
            wifiLayout.setEndIconOnClickListener {
                findNavController().navigate(MyNetworkSettingsFragmentDirections.fromNetworkSettingsToSelectWifi())
            }
            // Sends both current entries; a null field is sent as an empty string.
            buttonSave.setOnClickListener { presenter.onSaveClicked(enteredWifi(), enteredPassword()) }
        }
    }

    override fun onDestroyView() {
        progressDialog.cancel()
        // Closes an open confirmation dialog so it does not outlive the view.
        confirmationDialog?.dismiss()
        super.onDestroyView()
    }

    override fun setHomeWifi(homeWifi: String) {
        binding.homeWifi.setText(homeWifi)
    }

    override fun setHomeWifiPassword(password: String) {
        binding.homePassword.setText(password)
    }

    override fun settingsChanged(isCurrentSettings: Boolean, routerMode: NetworkMode?, security: HomeWifiSecurity?) {
        with(binding) {
            // Save is enabled only when the entered values differ from the current settings.
            buttonSave.isEnabled = !isCurrentSettings
            // The router section is hidden when the mode is null; its label and hint are set only
            // for a non-null mode.
            routerDataLayout.isVisible = routerMode != null
            routerMode?.let {
                this.routerMode.text = getString(it.label)
                routerModeHint.setText(it.description)
            }
            // The client hint shows only in WifiClient mode.
            wifiClientHint.isVisible = routerMode == NetworkMode.WifiClient
        }
    }

    override fun showProgressDialog(enabled: Boolean) {
        if (enabled) progressDialog.show(requireContext()) else progressDialog.cancel()
    }

    override fun showMessage(message: Int) {
        showLongSnackbar(binding.root, message)
    }

    override fun showConfirmDialog(wifi: String, password: String) {
        // The reference is kept so dismissConfirmationDialog and onDestroyView can close it; wifi
        // and password are captured when the dialog is shown, not when OK is pressed.
        confirmationDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.titles_warning)
            .setMessage(getString(R.string.my_network_settings_confirm, wifi))
            .setPositiveButton(R.string.ok) { _, _ -> presenter.saveSettings(wifi, password) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showSetRouterModeErrorWindow() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.my_network_settings_error)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Clears the reference so a later dismiss does nothing.
     */
    override fun dismissConfirmationDialog() {
        confirmationDialog?.dismiss()
        confirmationDialog = null
    }

    override fun updateRemainSeconds(seconds: Int) {
        // For seconds = 15 the message is the please-wait text, a space, then 15.
        progressDialog.message = "${getString(R.string.dialog_replace_please_wait)} $seconds"
    }

    private fun onEdited() {
        presenter.onSettingsEdited(enteredWifi(), enteredPassword())
    }

    /**
     * A null text gives an empty string.
     */
    private fun enteredWifi() = binding.homeWifi.text?.toString().orEmpty()

    private fun enteredPassword() = binding.homePassword.text?.toString().orEmpty()
}
