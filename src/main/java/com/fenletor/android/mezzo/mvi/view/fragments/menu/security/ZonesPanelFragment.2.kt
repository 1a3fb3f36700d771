package com.fenletor.android.mezzo.mvi.view.fragments.menu.security

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.menu.ZonesPanelAction
import com.fenletor.android.mezzo.mvi.mvi.menu.ZonesPanelEffect
import com.fenletor.android.mezzo.mvi.view.fragments.menu.security.compose.ZonesNumberPanel
import com.fenletor.android.mezzo.mvi.viewModel.menu.ZonesPanelViewModel

/**
 * Shows the zones-number panel. An empty field is never flagged as an error. TriggerSync hands its
 * onTerminate to onTriggerSync, which is expected to call it when the sync ends.
 */
@Composable
internal fun ZonesPanelContent(
    viewModel: ZonesPanelViewModel,
    onTriggerSync: ((() -> Unit) -> Unit)
) {
    // Collection pauses while the lifecycle is below STARTED.
    val state by viewModel.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Remembered so queued and visible snackbars survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so effects are collected once for as long as this stays in composition and
    // are not restarted by recomposition. Collection is sequential: showSnackbar suspends until
    // the snackbar is dismissed, so later effects, including TriggerSync, wait behind it.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is ZonesPanelEffect.ShowMessage ->
                    snackbarHostState.showSnackbar(effect.message.asString(context))
                is ZonesPanelEffect.TriggerSync ->
                    onTriggerSync.invoke(effect.onTerminate)
            }
        }
    }

    Scaffold(
            snackbarHost = {
                SnackbarHost(
                        snackbarHostState,
                        snackbar = { data -> Snackbar(data) }
                )
            }
    ) { innerPadding ->
        ZonesNumberPanel(
                modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.main_background))
                        .padding(innerPadding),
                zonesValue = state.zonesNumber,
                isSaveEnabled = state.isSaveEnabled,
                isLoading = state.isProgress,
                isError = state.zonesNumber.isNotEmpty() && !state.isZonesInputValid,
                onValueChange = remember(viewModel) { { v -> viewModel.processAction(ZonesPanelAction.ZonesNumberChanged(v)) } },
                onSave = remember(viewModel) { { viewModel.processAction(ZonesPanelAction.SaveZonesNumberClicked) } }
        )
    }
}
