package com.fenletor.android.mezzo.mvi.view.fragments

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.FirmwareUpdateModeAction
import com.fenletor.android.mezzo.mvi.mvi.FirmwareUpdateModeEffect
import com.fenletor.android.mezzo.mvi.view.compose.FirmwareUpdateModeScreen
import com.fenletor.android.mezzo.mvi.viewModel.FirmwareUpdateModeViewModel
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper

@Composable
private fun FirmwareUpdateModeContent(
    model: FirmwareUpdateModeViewModel,
    onNavigateBack: () -> Unit
) {
    val state by model.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so effects are collected once for as long as this content stays composed, not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        model.effect.collect { effect ->
            when (effect) {
                is FirmwareUpdateModeEffect.NavigateBack -> onNavigateBack()
                is FirmwareUpdateModeEffect.ShowError -> {
                    // showSnackbar suspends until the snackbar is dismissed, so later effects wait
                    // in this collector until then.
                    snackbarHostState.showSnackbar(context.getString(effect.messageResId))
                }
                is FirmwareUpdateModeEffect.ShowRebootError -> {
                    // After a reboot error, closing the dialog also leaves the screen.
                    MaterialDialogHelper.showOneBtnDialog(context, R.string.error, message = effect.messageResId) {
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
                // The already active mode is chosen, so nothing is sent and the screen closes.
                onNavigateBack()
            } else {
                // Switching modes needs confirmation; only OK sends SetMode, and cancel leaves the
                // mode unchanged.
                MaterialDialogHelper.showTwoBtnDialog(
                    context, R.string.titles_warning, R.string.ok, R.string.cancel,
                    context.getString(R.string.firmware_update_mode_change_warning, context.getString(item.name)),
                    {
                        model.processAction(FirmwareUpdateModeAction.SetMode(item.code))
                    }
                )
            }
        }
    )
}
