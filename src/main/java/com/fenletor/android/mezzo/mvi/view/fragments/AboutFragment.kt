/*
 * Hands every load and action to an AboutPresenter and renders what comes back through the
 * AboutView methods: fillAbout writes the version lines, setUiState sets the refresh spinner and
 * the states and titles of the action rows, and the remaining methods show messages and dialogs.
 * Clicks and the swipe refresh only call the presenter or navigate, so nothing here loads data
 * itself.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.BuildConfig
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentAboutBinding
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.mvp.presenter.AboutFragmentUiState
import com.fenletor.android.mezzo.mvp.presenter.AboutPresenter
import com.fenletor.android.mezzo.mvp.view.activity.BaseWebViewActivity
import com.fenletor.android.mezzo.mvp.view.activity.UrlTypes
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseDrawerContentFragment
import com.fenletor.android.mezzo.mvp.view.iView.AboutView
import com.fenletor.android.mezzo.preferences.MezzoAboutConfig
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.firmwareUpgrade.FirmwareUpgradeDialog
import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareUpgradeInfo
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * The hub's versions and numbers, its errors page, its firmware update mode and the firmware
 * upgrade. The privacy policy row stays hidden: the app names no address for it.
 */
class AboutFragment : BaseDrawerContentFragment(R.layout.fragment_about), AboutView {

    private val binding by viewBinding(FragmentAboutBinding::bind)

    /**
     * Moxy creates the presenter with four dependencies taken from Koin and keeps it across
     * configuration changes.
     */
    private val presenter by moxyPresenter { AboutPresenter(get(), get(), get(), get()) }

    override fun getTitle(): String = getString(R.string.settings_home_about)

    override fun isHomeButtonAvailable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            app.text = getString(R.string.about_app_version, BuildConfig.VERSION_NAME)
            privacyPolicyItem.isVisible = false
            // Both rows are hidden again each time the view is created, so the layout's own
            // visibility for them does not matter.
            deviceQrCodeItem.isVisible = false
            // A pull asks the presenter to reload; the spinner stops only when setUiState receives
            // inProgress as false.
            aboutFragmentSwipe.setOnRefreshListener { presenter.refresh() }
            updateFwItemButton.setOnClickListener { presenter.upgradeFirmware() }
            deviceErrorsItem.setOnClickListener {
                // Opens the hub errors page in the app's web view activity, titled with the
                // hardware errors string.
                startActivity(BaseWebViewActivity.createIntent(requireContext(), UrlTypes.MEZZO_ERRORS.url, R.string.settings_hardware_errors))
            }
            // Navigates by destination id, so the navigation graph must contain
            // firmwareUpdateModeFragment.
            firmwareUpdateModeItem.setOnClickListener { findNavController().navigate(R.id.firmwareUpdateModeFragment) }
        }
    }

    /**
     * Each line pairs an option's label with its value from the config; show handles empty values.
     */
    override fun fillAbout(config: MezzoAboutConfig) {
        with(binding) {
            show(firmwareVer, ProgramOption.FirmwareVersion, config.firmware)
            show(mezzoSerial, ProgramOption.Serial, config.deviceSerial)
            show(hwrevNumber, ProgramOption.MainBoardRevision, config.hardware)
            show(bootloaderRev, ProgramOption.BootLoaderRevision, config.bootloader)
            show(zwaveRevMain, ProgramOption.ZWaveRevision, config.zwave)
            show(voiceFileRev, ProgramOption.VoiceFileRevision, config.voiceFile)
            show(cellular, ProgramOption.CellularRevision, config.cellular)
            show(imei, ProgramOption.CellularImeiNumber, config.imei)
            show(simIccid, ProgramOption.SimIccid, config.simIccid)
            show(routerRev, ProgramOption.RouterRevision, config.routerRev)
        }
    }

    private fun show(view: TextView, option: ProgramOption<*>, value: String?) {
        // A null or blank value falls back to the na string, e.g. a blank IMEI shows the IMEI
        // label, a colon and that string.
        view.text = "${getString(option.activityDescriptionRes)}: ${value.takeUnless { it.isNullOrBlank() } ?: getString(R.string.na)}"
    }

    /**
     * Each action row gets both its state and a title resolved from UiText against the current
     * context.
     */
    override fun setUiState(uiState: AboutFragmentUiState) {
        with(binding) {
            aboutFragmentSwipe.isRefreshing = uiState.inProgress
            // The row and its value text get the same state, so they change together.
            zwaveRevMainRow.setViewState(uiState.zWaveVersionPo)
            zwaveRevMain.setViewState(uiState.zWaveVersionPo)
            voiceFileRevRow.setViewState(uiState.voiceFileVersionPo)
            voiceFileRev.setViewState(uiState.voiceFileVersionPo)
            deviceErrorsItem.setViewState(uiState.errors.state)
            deviceErrorsItem.setTitle(uiState.errors.title.asString(requireContext()))
            updateFwItemButton.setViewState(uiState.fwUpgradeButton.state)
            updateFwItemButton.text = uiState.fwUpgradeButton.title.asString(requireContext())
            firmwareUpdateModeItem.setViewState(uiState.firmwareUpdateModeButton.state)
            firmwareUpdateModeItem.setTitle(uiState.firmwareUpdateModeButton.title.asString(requireContext()))
        }
    }

    /**
     * Sets only the row's text; its title comes from setUiState.
     */
    override fun setFirmwareUpdateModeText(text: UiText) {
        binding.firmwareUpdateModeItem.setText(text.asString(requireContext()))
    }

    override fun showMessageSnackbar(message: UiText) {
        binding.root.showLongSnackbar(message.asString(requireContext()))
    }

    /**
     * Either callback may be null, and then its button invokes nothing of the caller's.
     */
    override fun showMessageDialog(message: UiText, ok: (() -> Unit)?, cancel: (() -> Unit)?) {
        MaterialDialogHelper.showTwoBtnDialog(
            requireContext(), R.string.fw_upgrade_info, R.string.ok, R.string.cancel,
            message.asString(requireContext()), { ok?.invoke() }, { cancel?.invoke() }
        )
    }

    override fun showFirmwareUpgradeDialog(firmwareInfo: FirmwareUpgradeInfo) {
        // Shown on the child fragment manager, so the dialog is tied to this fragment.
        FirmwareUpgradeDialog.showDialog(false, firmwareInfo, childFragmentManager)
    }

    override fun showQrCode(qrCodeContent: String) {
        // The QR content is shown as plain message text in a one-button dialog.
        MaterialDialogHelper.showOneBtnDialog(requireContext(), R.string.settings_home_about, message = qrCodeContent)
    }
}
