/*
 * Renders ConnectivityUiState pushed by ConnectivitySettingsPresenter into property rows and sends
 * user input back. Swipe refresh calls presenter.refresh, and the presenter ends it through
 * setSwipeRefreshViewEnabled. Most rows navigate to their own settings screens. The antenna switch
 * calls the presenter directly, and which antenna row appears depends on the hub type in the
 * state. The home Wi-Fi row observes only between onStart and onStop. A router progress dialog
 * with a timeout countdown is shown and cancelled on the presenter's request and also cancelled
 * when the view is destroyed.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.menu

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentConnectivitySettingsLayoutBinding
import com.fenletor.android.mezzo.feature.appConfig.ItemViewState
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.mvp.presenter.menu.ConnectivitySettingsPresenter
import com.fenletor.android.mezzo.mvp.presenter.menu.ConnectivityUiState
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.fenletor.android.mezzo.mvp.view.iView.menu.ConnectivityView
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.view.dialog.NewMezzoProgressDialog
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * The hub's connections: its IP on the home network, network settings, cellular operation mode,
 * antenna, signal strength and the cloud connection method.
 */
class ConnectivitySettingsFragment : BaseActionBarFragment(R.layout.fragment_connectivity_settings_layout),
    ConnectivityView {

    private val binding by viewBinding(FragmentConnectivitySettingsLayoutBinding::bind)

    private val presenter by moxyPresenter {
        ConnectivitySettingsPresenter(get(), get(), get(), get(), get(), get())
    }

    private val routerProgressDialog = NewMezzoProgressDialog()

    override fun getTitle(): String = getString(R.string.settings_hardware_connectivity)

    override fun isBackButtonAvailable(): Boolean = true

    override fun isHomeButtonAvailable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A pull only asks the presenter to reload; the spinner stays until the presenter
            // passes false to setSwipeRefreshViewEnabled.
            networkFragmentSwipe.setOnRefreshListener { presenter.refresh() }
            networkSettings.setOnClickListener {
                findNavController().navigate(R.id.toMyNetworkSettingsFragment)
            }
            cellularOperationMode.setOnClickListener {
                findNavController().navigate(R.id.toCellularOperationModeFragment)
            }
            cellularAntennaNcGen2.setOnClickListener {
                findNavController().navigate(R.id.toExternalAntennaModeFragment)
            }
            // Passes the switch value to the presenter, which decides whether the antenna mode
            // changes.
            cellularAntenna.setOnSwitchClickListener { presenter.toggleCellularAntennaMode(it) }
            cloudConnectionMethodType.setOnClickListener {
                findNavController().navigate(R.id.toCloudConnectionMethodFragment)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStopObserving in onStop so the row observes only while the screen is
        // started.
        binding.homeWifi.onStartObserving()
    }

    override fun onStop() {
        binding.homeWifi.onStopObserving()
        super.onStop()
    }

    override fun setUiState(uiState: ConnectivityUiState) {
        with(binding) {
            homeWifi.show(uiState.wifiStatusButton)
            networkSettings.show(uiState.networkSettingsButton)
            cellularOperationMode.show(uiState.cellularOperationModeButton)
            cellularStrength.show(uiState.cellularStrengthButton)
            val antenna = uiState.cellularAntennaModeButton
            // Gen2 hubs choose the antenna on its own screen; the others switch it here.
            if (antenna.isNessCentralGen2) {
                // Exactly one of the two antenna rows is visible, chosen by isNessCentralGen2.
                cellularAntenna.isVisible = false
                cellularAntennaNcGen2.show(antenna.item)
            } else {
                cellularAntennaNcGen2.isVisible = false
                // The switch row takes view state, title, description and the checked value from
                // the state; setChecked keeps it in step with the hub.
                cellularAntenna.setViewState(antenna.item.state)
                cellularAntenna.setTitle(antenna.item.title.asString(requireContext()))
                cellularAntenna.setDescription(antenna.item.message.asString(requireContext()))
                cellularAntenna.setChecked(antenna.isCellularAntennaModeEnabled)
            }
            // The cloud method row uses setMessage, not the show helper, so its message goes
            // through that row's own setter.
            cloudConnectionMethodType.setViewState(uiState.cloudConnectionMethodButton.state)
            cloudConnectionMethodType.setTitle(uiState.cloudConnectionMethodButton.title.asString(requireContext()))
            cloudConnectionMethodType.setMessage(uiState.cloudConnectionMethodButton.message.asString(requireContext()))
        }
    }

    override fun setSwipeRefreshViewEnabled(enabled: Boolean) {
        // true shows the refresh spinner and false hides it.
        binding.networkFragmentSwipe.isRefreshing = enabled
    }

    override fun showError(message: UiText) {
        // The text is resolved with the current context, then shown like any other error.
        showError(message.asString(requireContext()))
    }

    override fun showError(message: String) {
        showLongSnackbar(binding.root, message)
    }

    override fun enableRouterProgressDialog(enable: Boolean) {
        // The dialog is shown or cancelled only on the presenter's request, apart from
        // onDestroyView.
        if (enable) routerProgressDialog.show(requireContext()) else routerProgressDialog.cancel()
    }

    override fun setRouterProgressDialogTimer(timeout: Int) {
        // For timeout = 30 the message is the please-wait text, a space, then 30.
        routerProgressDialog.message = "${getString(R.string.dialog_replace_please_wait)} $timeout"
    }

    override fun onDestroyView() {
        // Cancelled before the view goes so the dialog does not stay over a destroyed view.
        routerProgressDialog.cancel()
        super.onDestroyView()
    }

    /**
     * Unlike the other helpers, this one also writes the item's message into the row's text.
     */
    private fun SimplePropertyItem.show(item: ItemViewState) {
        setViewState(item.state)
        setTitle(item.title.asString(requireContext()))
        text = item.message.asString(requireContext())
    }
}
