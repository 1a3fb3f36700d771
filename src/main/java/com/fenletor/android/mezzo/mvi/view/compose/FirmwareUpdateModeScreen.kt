/*
 * Lists the firmware update modes through the shared checked list screen; the state supplies the
 * items and the refresh flag, and the caller handles refreshes and taps.
 */
package com.fenletor.android.mezzo.mvi.view.compose

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenletor.android.mezzo.mvi.mvi.FirmwareUpdateModeState
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem

/**
 * The reboot countdown is shown by the fragment's dialog, not here.
 */
@Composable
fun FirmwareUpdateModeScreen(
    modifier: Modifier = Modifier,
    state: FirmwareUpdateModeState,
    snackbarHostState: SnackbarHostState,
    onRefresh: () -> Unit,
    onItemClick: (SimpleCheckedItem) -> Unit
) {
    CheckedItemsListScreen(modifier, state.items, state.isRefreshing, snackbarHostState, onRefresh, onItemClick)
}
