/*
 * Connects the view model to the Compose screen. Screen state is collected as lifecycle-aware
 * Compose state and passed down. Refresh and mode selection become actions sent to processAction.
 * One-off effects are collected in a coroutine that either calls the back-navigation callback or
 * shows a snackbar with a string resource message.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenletor.android.mezzo.mvi.mvi.CellularOperationModeAction
import com.fenletor.android.mezzo.mvi.mvi.CellularOperationModeEffect
import com.fenletor.android.mezzo.mvi.view.compose.CellularOperationModeScreen
import com.fenletor.android.mezzo.mvi.viewModel.CellularOperationModeViewModel

@Composable
internal fun CellularOperationModeContent(
    model: CellularOperationModeViewModel,
    onNavigateBack: () -> Unit
) {
    val state by model.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so the collector starts once when this content enters composition and is not
    // restarted on recomposition. Because showSnackbar suspends, later effects wait until the
    // current snackbar is dismissed.
    LaunchedEffect(Unit) {
        model.effect.collect { effect ->
            when (effect) {
                is CellularOperationModeEffect.NavigateBack -> onNavigateBack()
                is CellularOperationModeEffect.ShowError ->
                    snackbarHostState.showSnackbar(context.getString(effect.messageResId))
            }
        }
    }

    CellularOperationModeScreen(
        modifier = Modifier,
        state = state,
        snackbarHostState = snackbarHostState,
        onRefresh = { model.processAction(CellularOperationModeAction.Refresh) },
        onModeSelected = { item ->
            model.processAction(CellularOperationModeAction.SelectMode(item.code))
        }
    )
}
