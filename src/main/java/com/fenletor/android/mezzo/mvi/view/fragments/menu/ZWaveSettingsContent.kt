/*
 * Draws the Z-Wave menu from the view model's screen state and passes its clicks on. Two items
 * call back to the caller, which decides where to go, while the exclude item and both update items
 * send actions to the view model. State is collected with the lifecycle, and effects are collected
 * in a single LaunchedEffect that turns each message into a snackbar. The state's single
 * progressDialog value chooses at most one dialog to show over the content.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.menu.ZWaveSettingsAction
import com.fenletor.android.mezzo.mvi.mvi.menu.ZWaveSettingsEffect
import com.fenletor.android.mezzo.mvi.mvi.menu.ZWaveSettingsState
import com.fenletor.android.mezzo.mvi.viewModel.menu.ZWaveSettingsViewModel
import com.fenletor.mezzo.sharedAndroidUI.compose.dialogs.MezzoProgressDialog
import com.fenletor.mezzo.sharedAndroidUI.compose.mainBackgroundColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor
import com.fenletor.mezzo.sharedAndroidUI.compose.view.MezzoItemView

/**
 * The Z-Wave menu: the hub's Z-Wave home id, network health, adding and excluding devices and the
 * two network updates, with the progress dialog the view model asks for.
 */
@Composable
internal fun ZWaveSettingsContent(
    viewModel: ZWaveSettingsViewModel,
    onNetworkHealthClick: () -> Unit,
    onAddZWaveDeviceClick: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // recomposes on each new state.
    val state by viewModel.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so the collector starts when the content enters composition and is not
    // restarted by recomposition. showSnackbar suspends until its snackbar is gone, so later
    // messages wait their turn in this collector.
    LaunchedEffect(Unit) {
        viewModel.effect.collect {
            when (it) {
                is ZWaveSettingsEffect.ShowMessage -> snackbarHostState.showSnackbar(it.message.asString(context))
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(mainBackgroundColor)) {
        Column {
            // The home id is a text value resolved with the current context and placed into the
            // zwave_settings_home_id string.
            Text(
                text = stringResource(R.string.zwave_settings_home_id, state.zWaveHomeId.asString(context)),
                color = textColor,
                modifier = Modifier.padding(16.dp)
            )
            MezzoItemView(title = stringResource(R.string.zwave_settings_network_health), onClick = onNetworkHealthClick)
            MezzoItemView(title = stringResource(R.string.devices_list_add_zwave), onClick = onAddZWaveDeviceClick)
            MezzoItemView(
                title = stringResource(R.string.zwave_settings_exclude),
                onClick = { viewModel.processAction(ZWaveSettingsAction.ExcludeModeClicked) }
            )
            MezzoItemView(
                title = stringResource(R.string.my_activity_zwave_network_update),
                onClick = { viewModel.processAction(ZWaveSettingsAction.ZWaveNetworkUpdateClicked) }
            )
            MezzoItemView(
                title = stringResource(R.string.zwave_settings_routing_update),
                onClick = { viewModel.processAction(ZWaveSettingsAction.NetworkUpdate) }
            )
        }
        // Placed last in the Box so the snackbar draws over the item list, at the bottom.
        SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }

    // The two update dialogs are given only a message. The exclude dialog's onDismissRequest does
    // nothing, so back and outside taps leave it open until Cancel sends StopExcludeMode.
    when (val dialog = state.progressDialog) {
        is ZWaveSettingsState.ProgressDialog.ZWaveNetworkUpdateDialog ->
            MezzoProgressDialog(message = stringResource(dialog.messageResId))
        is ZWaveSettingsState.ProgressDialog.NetworkUpdateDialog ->
            MezzoProgressDialog(message = stringResource(dialog.messageResId))
        // Exclusion waits for the user to trigger the device; it can be stopped from here.
        is ZWaveSettingsState.ProgressDialog.ExcludeDialog -> AlertDialog(
            onDismissRequest = {},
            text = { Text(stringResource(R.string.zwave_settings_exclude_waiting)) },
            confirmButton = {
                TextButton(onClick = { viewModel.processAction(ZWaveSettingsAction.StopExcludeMode) }) {
                    Text(stringResource(R.string.cancel))
                }
            }
        )
        // A null progressDialog draws nothing. Because the dialogs come from state, each one
        // disappears as soon as a state without it arrives.
        null -> Unit
    }
}
