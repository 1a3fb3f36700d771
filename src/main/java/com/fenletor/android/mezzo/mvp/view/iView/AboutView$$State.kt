/*
 * Records every AboutView call as a Moxy command and forwards it to the attached views. Each
 * override builds a command and lets the command queue's strategy store it with beforeApply. It
 * then calls every attached view directly and finally lets the strategy clean up with afterApply.
 * Snackbars, dialogs and QR codes use one-execution commands, which are delivered once and then
 * dropped. Filled config, UI state and update-mode text keep only their latest value, so a view
 * that attaches later is brought up to date by replaying the queue.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.presenter.AboutFragmentUiState
import com.fenletor.android.mezzo.preferences.MezzoAboutConfig
import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareUpgradeInfo
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter calls this object instead of a real view, so its calls survive while no view is
 * attached; views holds the currently attached views and viewCommands holds the replay queue.
 */
class `AboutView$$State` : MvpViewState<AboutView>(), AboutView {

    inner class ShowMessageSnackbarCommand(val message: UiText) : ViewCommand<AboutView>("showMessageSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AboutView) {
            view.showMessageSnackbar(message)
        }
    }

    override fun showMessageSnackbar(message: UiText) {
        val command = ShowMessageSnackbarCommand(message)
        // beforeApply runs before the attachment check, so the command is queued even when no view
        // exists yet and can be replayed once one attaches.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and receives it exactly once.
        if (hasNotView()) return

        for (view in views) {
            view.showMessageSnackbar(message)
        }

        // For OneExecutionStateStrategy this removes the command again, because every currently
        // attached view has already shown the snackbar.
        viewCommands.afterApply(command)
    }

    /**
     * The ok and cancel callbacks are stored in the command with the message and passed unchanged
     * to whichever view finally applies it; either may be null.
     */
    inner class ShowMessageDialogCommand(val message: UiText, val ok: (() -> Unit)?, val cancel: (() -> Unit)?) : ViewCommand<AboutView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AboutView) {
            view.showMessageDialog(message, ok, cancel)
        }
    }

    override fun showMessageDialog(message: UiText, ok: (() -> Unit)?, cancel: (() -> Unit)?) {
        val command = ShowMessageDialogCommand(message, ok, cancel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageDialog(message, ok, cancel)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFirmwareUpgradeDialogCommand(val firmwareInfo: FirmwareUpgradeInfo) : ViewCommand<AboutView>("showFirmwareUpgradeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AboutView) {
            view.showFirmwareUpgradeDialog(firmwareInfo)
        }
    }

    override fun showFirmwareUpgradeDialog(firmwareInfo: FirmwareUpgradeInfo) {
        val command = ShowFirmwareUpgradeDialogCommand(firmwareInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFirmwareUpgradeDialog(firmwareInfo)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, an earlier queued fillAbout is removed before this one is
     * added, so a view attaching later receives only the most recent config.
     */
    inner class FillAboutCommand(val config: MezzoAboutConfig) : ViewCommand<AboutView>("fillAbout", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutView) {
            view.fillAbout(config)
        }
    }

    override fun fillAbout(config: MezzoAboutConfig) {
        val command = FillAboutCommand(config)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fillAbout(config)
        }

        // For add-to-end-single commands afterApply leaves the entry in place, and that entry is
        // the state replayed on reattach.
        viewCommands.afterApply(command)
    }

    /**
     * A new UI state replaces the previously queued one: if states A and then B are set while no
     * view is attached, only B is applied when a view arrives.
     */
    inner class SetUiStateCommand(val uiState: AboutFragmentUiState) : ViewCommand<AboutView>("setUiState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutView) {
            view.setUiState(uiState)
        }
    }

    override fun setUiState(uiState: AboutFragmentUiState) {
        val command = SetUiStateCommand(uiState)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setUiState(uiState)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest update-mode text stays queued, independently of the latest UI state, because
     * each command class keeps its own single entry.
     */
    inner class SetFirmwareUpdateModeTextCommand(val text: UiText) : ViewCommand<AboutView>("setFirmwareUpdateModeText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutView) {
            view.setFirmwareUpdateModeText(text)
        }
    }

    override fun setFirmwareUpdateModeText(text: UiText) {
        val command = SetFirmwareUpdateModeTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setFirmwareUpdateModeText(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The QR content is a one-time event. If no view is attached it waits in the queue; after one
     * delivery afterApply removes it, so reattaching does not show it again.
     */
    inner class ShowQrCodeCommand(val qrCodeContent: String) : ViewCommand<AboutView>("showQrCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AboutView) {
            view.showQrCode(qrCodeContent)
        }
    }

    override fun showQrCode(qrCodeContent: String) {
        val command = ShowQrCodeCommand(qrCodeContent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showQrCode(qrCodeContent)
        }

        viewCommands.afterApply(command)
    }
}
