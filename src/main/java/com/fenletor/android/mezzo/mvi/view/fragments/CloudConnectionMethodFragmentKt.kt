/*
 * Connects the view model to the screen composable. It collects screen state, listens for one-off
 * effects, and turns each UI callback into an action sent through processAction.
 */
@file:JvmName("CloudConnectionMethodFragmentKt")

package com.fenletor.android.mezzo.mvi.view.fragments

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenletor.android.mezzo.mvi.mvi.CloudConnectionMethodAction
import com.fenletor.android.mezzo.mvi.mvi.CloudConnectionMethodEffect
import com.fenletor.android.mezzo.mvi.view.compose.CloudConnectionMethodScreen
import com.fenletor.android.mezzo.mvi.viewModel.CloudConnectionMethodViewModel

@Composable
internal fun CloudConnectionMethodContent(
    model: CloudConnectionMethodViewModel,
    onNavigateBack: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers
    // recomposition.
    val state by model.screenState.collectAsStateWithLifecycle()
    // Remembered so the same snackbar host, and its queue, persists across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Collect one-off effects for the lifetime of the composition
    LaunchedEffect(Unit) {
        // Collection is sequential, and showSnackbar suspends until the snackbar is dismissed. A
        // later NavigateBack therefore waits until any snackbar already showing is dismissed.
        model.effect.collect { effect ->
            when (effect) {
                is CloudConnectionMethodEffect.NavigateBack -> onNavigateBack()
                is CloudConnectionMethodEffect.ShowError ->
                    snackbarHostState.showSnackbar(context.getString(effect.messageResId))
            }
        }
    }

    // The arguments are positional and must match the screen's parameter order: refresh, select
    // (sends only item.code), confirm change, then dismiss warning.
    CloudConnectionMethodScreen(
        Modifier,
        state,
        snackbarHostState,
        { model.processAction(CloudConnectionMethodAction.Refresh) },
        { item -> model.processAction(CloudConnectionMethodAction.SelectMethod(item.code)) },
        { method -> model.processAction(CloudConnectionMethodAction.ConfirmChangeMethod(method)) },
        { model.processAction(CloudConnectionMethodAction.DismissWarningDialog) }
    )
}
