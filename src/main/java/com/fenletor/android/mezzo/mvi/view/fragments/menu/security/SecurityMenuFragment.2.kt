package com.fenletor.android.mezzo.mvi.view.fragments.menu.security

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenletor.android.mezzo.mvi.mvi.menu.SecurityMenuAction
import com.fenletor.android.mezzo.mvi.mvi.menu.SecurityMenuEffect
import com.fenletor.android.mezzo.mvi.view.fragments.menu.security.compose.SecurityMenuScreen
import com.fenletor.android.mezzo.mvi.viewModel.menu.SecurityMenuViewModel

@Composable
internal fun SecurityMenuContent(
    model: SecurityMenuViewModel,
    onFirstNative: () -> Unit,
    onFirst: () -> Unit,
    onSecondNative: () -> Unit,
    onSecond: () -> Unit,
    onThirdNative: () -> Unit,
    onThird: () -> Unit,
    onFourth: () -> Unit,
    onTriggerSync: (() -> Unit) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background show up on return.
    val state by model.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Kept across recompositions so queued snackbars share one host.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit so effects are collected once, not restarted on recomposition. Each
    // showSnackbar suspends until dismissed, so later effects wait their turn.
    LaunchedEffect(Unit) {
        model.effect.collect {
            when (it) {
                is SecurityMenuEffect.ShowMessage -> {
                    snackbarHostState.showSnackbar(it.message.asString(context))
                }

                is SecurityMenuEffect.TriggerSync -> {
                    onTriggerSync(it.onTerminate)
                }
            }
        }
    }

    // Handlers are picked again on each recomposition, so a change to isNativeEnabled switches the
    // first three actions at once. onFourth is the same either way.
    SecurityMenuScreen(
        modifier = Modifier,
        settings = state,
        snackbarHostState = snackbarHostState,
        onFirst = if (state.isNativeEnabled) onFirstNative else onFirst,
        onSecond = if (state.isNativeEnabled) onSecondNative else onSecond,
        onThird = if (state.isNativeEnabled) onThirdNative else onThird,
        onFourth = onFourth,
        onZonesNumberChanged = { model.processAction(SecurityMenuAction.ZonesNumberChanged(it)) },
        onSaveZonesNumberClick = { model.processAction(SecurityMenuAction.SaveZonesNumberClicked) }
    )
}
