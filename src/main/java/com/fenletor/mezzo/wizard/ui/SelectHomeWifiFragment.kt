/*
 * Shows a wizard screen where the user picks a home Wi-Fi network from SelectHomeWifiViewModel's
 * list or types its details by hand, and passes the choice to the view model. The password bottom
 * sheets are shown on childFragmentManager; their result bundle, sent under REQUEST_KEY_WIFI_DATA,
 * is turned by the listener set up in onCreate into a WifiSelected action. Once the view exists,
 * the state and side-effect flows are collected. State sets which view group is visible, the list
 * contents and a reboot dialog the user cannot cancel. Effects show an error dialog or move on to
 * the first-connection screen.
 */
package com.fenletor.mezzo.wizard.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import co.touchlab.kermit.Logger

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.enableEdgeToEdgeSupport
import com.fenletor.mezzo.wizard.launchWhenStartedRepeated
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.databinding.FragmentSelectWifiLayoutBinding
import com.fenletor.mezzo.wizard.databinding.RebootDialogLayoutBinding
import com.fenletor.mezzo.wizard.enums.WizardDeviceType
import com.fenletor.mezzo.wizard.ui.adapters.WifiListAdapter
import com.fenletor.mezzo.wizard.viewModels.SelectHomeWifiAction
import com.fenletor.mezzo.wizard.viewModels.SelectHomeWifiEffect
import com.fenletor.mezzo.wizard.viewModels.SelectHomeWifiState
import com.fenletor.mezzo.wizard.viewModels.SelectHomeWifiViewModel

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * Select Home Wifi connection Fragment
 * - Show the founded wifi list.
 * - Allows to choose.
 * - Allows to enter Wifi data manually.
 */
internal class SelectHomeWifiFragment : BaseWizardFragment(R.layout.fragment_select_wifi_layout), AndroidScopeComponent {

    /**
     * Keys of the result bundle read by the listener in onCreate; a sender must use exactly these
     * strings, or its result is ignored.
     */
    companion object {
        const val KEY_WIFI_SSID = "KEY_HOME_WIFI_SSID"
        const val KEY_WIFI_PASSWORD = "KEY_HOME_WIFI_PASSWORD"
        const val KEY_WIFI_IS_5G = "KEY_WIFI_IS_5G"

        const val REQUEST_KEY_WIFI_DATA = "REQUEST_KEY_HOME_WIFI"
    }

    override val scope: Scope by fragmentScope()

    /**
     * Back pops the stack to devices_search_fragment; false keeps that destination on the stack
     * instead of removing it too.
     */
    override val actionBarData = ActionBarData(
        titleRes = R.string.new_wizard_title_manual_wifi_select,
        navigationIconRes = R.drawable.ic_back_button,
        onBackPressed = { findNavController().popBackStack(R.id.devices_search_fragment, false) },
        menuProvider = object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.select_home_wifi_menu, menu)
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                return when (item.itemId) {
                    R.id.refresh_wifi_list -> {
                        // The view model handles the rescan; the list updates through the
                        // collected screen state, not here.
                        viewModel.processAction(SelectHomeWifiAction.RefreshWifiList)
                        true
                    }

                    R.id.manual_wifi_data_input_item -> {
                        // The second argument is true only when the device type in the current
                        // state is NESS_CENTRAL_GEN2, read at the moment of the tap.
                        EnterWifiAndPasswordManuallyBottomSheetDialog.show(
                            childFragmentManager,
                            viewModel.screenState.value.deviceType == WizardDeviceType.NESS_CENTRAL_GEN2
                        )
                        // Returning true marks the item as handled; the else branch returns false
                        // so other menu providers can still handle their own items.
                        true
                    }

                    else -> false
                }
            }
        }
    )

    private val binding by viewBinding(FragmentSelectWifiLayoutBinding::bind)

    private val viewModel: SelectHomeWifiViewModel by viewModel()

    /**
     * Built lazily on first use, when a context is surely available, and kept as one instance so
     * the isShowing checks refer to the same dialog. Since it cannot be cancelled, only a state
     * with isRebootDialogShowing false or the navigation effect closes it.
     */
    private val rebootDialog by lazy {
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setView(RebootDialogLayoutBinding.inflate(LayoutInflater.from(requireContext())).root)
            .create()
    }

    /**
     * A row click opens the password sheet for that SSID; is5g is true only for FiveGhzWiFi
     * entries.
     */
    private val listAdapter = WifiListAdapter { wifi ->
        EnterWifiPasswordBottomSheetDialog.show(
            wifiSsid = wifi.wifiSsid,
            is5g = wifi is SelectHomeWifiState.BaseWiFiState.RealWiFi.FiveGhzWiFi,
            fragmentManager = childFragmentManager
        )
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, which
     * the Activity Result API requires. A denial only shows a snackbar and the screen stays in
     * use.
     */
    private val wifiPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            Logger.i("Wifi permission granted")
        } else {
            Logger.i("Wifi permission wasn't granted")
            binding.root.showLongSnackbar("Wifi permission is required for connecting to the Device's Wifi")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so results are delivered while it is at least
        // started. A result is dropped if the SSID is null or blank or the password key is
        // missing. An empty password after trimming still passes. For example, SSID "Home" with
        // password " abc " becomes WifiSelected("Home", "abc", is5g). A missing is5g key reads as
        // false.
        childFragmentManager.setFragmentResultListener(REQUEST_KEY_WIFI_DATA, this) { _, result ->
            val ssid = result.getString(KEY_WIFI_SSID)
            val password = result.getString(KEY_WIFI_PASSWORD)?.trim()
            val is5g = result.getBoolean(KEY_WIFI_IS_5G)

            if (!ssid.isNullOrBlank() && password != null) {
                viewModel.processAction(SelectHomeWifiAction.WifiSelected(ssid, password, is5g))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.wifisRecycler.apply {
            layoutManager = LinearLayoutManager(this@SelectHomeWifiFragment.requireContext())
            adapter = listAdapter

            enableEdgeToEdgeSupport(
            )
        }

        // Screen state and side effects are collected in separate coroutines so that one slow
        // handler does not hold back the other.
        launchWhenStartedRepeated {
            viewModel.screenState.collect { args ->
                processState(args)
            }
        }
        launchWhenStartedRepeated {
            viewModel.sideEffect.collect { sideEffect ->
                processEffect(sideEffect)
            }
        }

        // Runs on every view creation, so the request is made again when the screen is rebuilt,
        // such as on return from the back stack.
        checkWifiPermission()
    }

    private fun processEffect(effect: SelectHomeWifiEffect) {
        when (effect) {
            is SelectHomeWifiEffect.ShowErrorDialog -> showErrorDialog(effect.message.asString(requireContext()))
            SelectHomeWifiEffect.NavigateToFirstConnectionScreen -> {
                // The reboot dialog is closed before navigating so it is not left open over the
                // next screen.
                if (rebootDialog.isShowing) rebootDialog.dismiss()
                findNavController().navigate(SelectHomeWifiFragmentDirections.toFirstConnectionFragment())
            }
        }
    }

    private fun processState(state: SelectHomeWifiState) {
        // Connecting and searching share one layout and differ only in their HTML-formatted text.
        when (val progress = state.progress) {
            SelectHomeWifiState.ProgressType.NoProgress -> {
                binding.groupFoundedWifis.isVisible = true
                binding.groupSearchingWifis.isVisible = false
            }

            is SelectHomeWifiState.ProgressType.ConnectingWiFi -> {
                binding.groupFoundedWifis.isVisible = false
                binding.groupSearchingWifis.isVisible = true
                binding.searchWifisText.text =
                    Html.fromHtml(progress.text.asString(requireContext()), Html.FROM_HTML_MODE_COMPACT)
            }

            is SelectHomeWifiState.ProgressType.SearchingWiFi -> {
                binding.groupFoundedWifis.isVisible = false
                binding.groupSearchingWifis.isVisible = true
                binding.searchWifisText.text =
                    Html.fromHtml(progress.text.asString(requireContext()), Html.FROM_HTML_MODE_COMPACT)
            }
        }

        // The list is handed over on every state, including during progress, while its group is
        // hidden.
        listAdapter.submitList(state.wifis)

        // The empty-list text appears only when idle; a search that has found nothing yet keeps it
        // hidden.
        binding.noWifisText.isVisible = state.wifis.isEmpty() && state.progress == SelectHomeWifiState.ProgressType.NoProgress

        // The device-specific message is set only when the dialog is first shown. The timer text
        // below is refreshed on every state while the dialog stays visible.
        if (state.isRebootDialogShowing) {
            if (!rebootDialog.isShowing) {
                rebootDialog.show()
                val messageText = rebootDialog.findViewById<MaterialTextView>(R.id.reboot_dialog_message_text)
                messageText?.setText(
                    if (state.deviceType == WizardDeviceType.NESS_CENTRAL_GEN2) {
                        R.string.new_wizard_gen2_reboot_dialog_message
                    } else {
                        R.string.new_wizard_mezzo_reboot_dialog_message
                    }
                )
            }
            // The views are looked up after show(), so they come from the dialog's own layout; a
            // missing id leaves the text unchanged.
            val timerText = rebootDialog.findViewById<MaterialTextView>(R.id.reboot_dialog_timer_text)
            timerText?.text = state.rebootDialogTimerText
        } else {
            if (rebootDialog.isShowing) rebootDialog.dismiss()
        }
    }

    private fun showErrorDialog(message: String) {
        // Cannot be cancelled, so the only way out is OK, which pops back to qr_scan_fragment and
        // keeps that screen.
        MaterialAlertDialogBuilder(requireContext(), R.style.Wizard_MaterialAlertDialog)
            .setCancelable(false)
            .setTitle(R.string.new_wizard_error)
            .setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT))
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                findNavController().popBackStack(R.id.qr_scan_fragment, false)
            }.show()
    }

    private fun checkWifiPermission() {
        // API 33 and above use NEARBY_WIFI_DEVICES for Wi-Fi access; older versions need
        // ACCESS_FINE_LOCATION instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            wifiPermissionLauncher.launch(Manifest.permission.NEARBY_WIFI_DEVICES)
        } else {
            wifiPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
}
