/*
 * Shows the cellular operation modes as a checked list: the state's items and refresh flag go
 * straight to the shared list screen, and the refresh and selection callbacks are passed on
 * unchanged.
 */
package com.fenletor.android.mezzo.mvi.view.compose

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenletor.android.mezzo.mvi.mvi.CellularOperationModeState
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem

@Composable
fun CellularOperationModeScreen(
    modifier: Modifier = Modifier,
    state: CellularOperationModeState,
    snackbarHostState: SnackbarHostState,
    onRefresh: () -> Unit,
    onModeSelected: (SimpleCheckedItem) -> Unit
) {
    CheckedItemsListScreen(modifier, state.items, state.isRefreshing, snackbarHostState, onRefresh, onModeSelected)
}
