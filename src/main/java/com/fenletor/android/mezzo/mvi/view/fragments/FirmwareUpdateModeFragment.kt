/*
 * Shows the firmware update mode screen in Compose inside a toolbar fragment, and drives a reboot
 * progress dialog from the same view model. The view model's screenState is collected twice: the
 * composable reads it to draw the screen, and the fragment feeds it to processState to show,
 * update or dismiss the dialog. One-off effects are collected in the composable to go back, show a
 * snackbar or show an error dialog. Tapping an item either leaves the screen or asks the user to
 * confirm before a mode change is sent.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.FirmwareUpdateModeState
import com.fenletor.android.mezzo.mvi.viewModel.FirmwareUpdateModeViewModel
import com.fenletor.android.mezzo.utils.dialog.RebootDialog
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenletor.android.mezzo.mvi.mvi.FirmwareUpdateModeAction
import com.fenletor.android.mezzo.mvi.mvi.FirmwareUpdateModeEffect
import com.fenletor.android.mezzo.mvi.view.compose.FirmwareUpdateModeScreen
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper

class FirmwareUpdateModeFragment : BaseToolbarFragment(), AndroidScopeComponent {

    companion object {
        /**
         * Given to the dialog as its total; the remaining seconds shown later come from
         * state.restRebootTimerTime.
         */
        private const val REBOOT_DURATION_SECONDS = 90
        /**
         * The same tag is used to show the dialog and to look it up in onCreate, so a dialog
         * restored by the child fragment manager is reused rather than shown a second time.
         */
        private const val REBOOT_DIALOG_TAG = "FIRMWARE_UPDATE_MODE_REBOOT_DIALOG"
    }

    override val scope: Scope by fragmentScope()

    private val viewModel: FirmwareUpdateModeViewModel by viewModel()
    private var rebootProgressDialog: RebootDialog? = null

    override val titleRes: Int = R.string.new_titles_firmware_update_mode

    override val isBackButtonAvailable: Boolean = true

    override val isHomeButtonAvailable: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is built once per fragment instance, or taken over from the restored one, and
        // reused across states, so the checks below all refer to the same object.
        rebootProgressDialog = (
            childFragmentManager.findFragmentByTag(REBOOT_DIALOG_TAG) as? RebootDialog ?: RebootDialog()
        ).apply {
            subtitleText = R.string.my_network_reboot_dialog_subtitle
            totalSeconds = REBOOT_DURATION_SECONDS
            // The dialog cannot be cancelled by the user, so it stays up until processState sees
            // isRebootDialogShowing become false.
            isCancelable = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it ends
            // with the view rather than with the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MezzoTheme {
                    FirmwareUpdateModeContent(
                        model = viewModel,
                        onNavigateBack = { findNavController().popBackStack() },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStartedRepeated {
            // Each state that arrives here only touches the dialog; the screen itself is drawn
            // from a separate collection in FirmwareUpdateModeContent.
            viewModel.screenState.collect { processState(it) }
        }
    }

    // Keeps the reboot dialog in sync with the current screen state.
    private fun processState(state: FirmwareUpdateModeState) {
        // Only the first matching branch runs. For example, if the dialog is not yet visible, the
        // first branch shows it even when isCheckingAfterReboot is true. On a later emission the
        // third branch switches it to the checking state. The second and third branches split on
        // isCheckingAfterReboot.
        when {
            state.isRebootDialogShowing &&
                rebootProgressDialog?.isVisible != true -> {
                    rebootProgressDialog?.show(childFragmentManager, REBOOT_DIALOG_TAG)
            }
            state.isRebootDialogShowing &&
                !state.isCheckingAfterReboot &&
                rebootProgressDialog?.isVisible == true -> {
                    rebootProgressDialog?.updateRemainSeconds(
                        state.restRebootTimerTime,
                    )
            }
            state.isRebootDialogShowing && state.isCheckingAfterReboot -> {
                rebootProgressDialog?.showCheckingState()
            }
            // If the dialog should be hidden and is not visible, no branch matches and nothing
            // happens.
            !state.isRebootDialogShowing &&
                rebootProgressDialog?.isVisible == true -> {
                    rebootProgressDialog?.dismiss()
            }
        }
    }
}

@Composable
private fun FirmwareUpdateModeContent(
    model: FirmwareUpdateModeViewModel,
    onNavigateBack: () -> Unit
) {
    val state by model.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // remember keeps one SnackbarHostState across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }

    // The Unit key starts collection once when the composable enters composition and cancels it
    // when it leaves.
    LaunchedEffect(Unit) {
        model.effect.collect { effect ->
            when (effect) {
                is FirmwareUpdateModeEffect.NavigateBack -> onNavigateBack()
                is FirmwareUpdateModeEffect.ShowError -> {
                    // showSnackbar suspends until the snackbar goes away, so later effects wait in
                    // this collector.
                    snackbarHostState.showSnackbar(context.getString(effect.messageResId))
                }
                is FirmwareUpdateModeEffect.ShowRebootError -> {
                    // Pressing the dialog's button leaves the screen, so a reboot error always
                    // ends with navigating back.
                    MaterialDialogHelper.showOneBtnDialog(context, R.string.error, messageRes = effect.messageResId) {
                        onNavigateBack()
                    }
                }
            }
        }
    }

    FirmwareUpdateModeScreen(
        modifier = Modifier,
        state = state,
        snackbarHostState = snackbarHostState,
        onRefresh = {
            model.processAction(FirmwareUpdateModeAction.Refresh)
        },
        onItemClick = { item ->
            if (item.isChecked) {
                // The item is already checked, so tapping it just goes back and no request is
                // made.
                onNavigateBack()
            } else {
                MaterialDialogHelper.showTwoBtnDialog(
                    context, R.string.titles_warning, R.string.ok, R.string.cancel,
                    context.getString(R.string.firmware_update_mode_change_warning, context.getString(item.name)),
                    {
                        // Sends the item's code as a SetMode action; the result reaches the screen
                        // through screenState and effect.
                        model.processAction(FirmwareUpdateModeAction.SetMode(item.code))
                    }
                )
            }
        }
    )
}
