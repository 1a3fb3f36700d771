/*
 * Shows the external antenna modes as a checked list by handing the state's items and refresh
 * flag, plus the refresh and select callbacks, to the shared list screen.
 */
package com.fenletor.android.mezzo.mvi.view.compose

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenletor.android.mezzo.mvi.mvi.ExternalAntennaModeState
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem

@Composable
fun ExternalAntennaModeScreen(
    modifier: Modifier = Modifier,
    state: ExternalAntennaModeState,
    snackbarHostState: SnackbarHostState,
    onRefresh: () -> Unit,
    onSelectMode: (SimpleCheckedItem) -> Unit
) {
    CheckedItemsListScreen(modifier, state.items, state.isRefreshing, snackbarHostState, onRefresh, onSelectMode)
}
