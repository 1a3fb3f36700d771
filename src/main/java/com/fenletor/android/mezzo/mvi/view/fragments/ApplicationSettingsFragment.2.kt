package com.fenletor.android.mezzo.mvi.view.fragments

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenletor.android.mezzo.mvi.mvi.ApplicationSettingsEffect
import com.fenletor.android.mezzo.mvi.view.fragments.compose.ApplicationSettingsScreen
import com.fenletor.android.mezzo.mvi.viewModel.ApplicationSettingsViewModel

@Composable
internal fun ApplicationSettingsContent(
    model: ApplicationSettingsViewModel,
    onAction1: () -> Unit,
    onAction2: () -> Unit,
    onAction3: () -> Unit,
    onAction4: () -> Unit,
    onAction5: () -> Unit,
    onAction6: () -> Unit,
    onAction7: () -> Unit,
) {
    // Collects only while the lifecycle is at least STARTED.
    val state by model.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Held with remember, not rememberSaveable, so the flag resets to false on configuration
    // change.
    var showProgressDialog by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }

    //Handle effects
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector starts once when the content enters composition and is
        // cancelled when it leaves, so recomposition never restarts it.
        model.effect.collect {
            when (it) {
                is ApplicationSettingsEffect.ShowProgressDialog -> {
                    showProgressDialog = true
                }

                is ApplicationSettingsEffect.DismissProgressDialog -> {
                    showProgressDialog = false
                }

                is ApplicationSettingsEffect.ShowMessage -> {
                    // showSnackbar suspends until the snackbar is dismissed, so later effects,
                    // including DismissProgressDialog, wait until then.
                    snackbarHostState.showSnackbar(it.message.asString(context))
                }
            }
        }
    }

    ApplicationSettingsScreen(
        modifier = Modifier,
        state = state,
        showProgressDialog = showProgressDialog,
        snackbarHostState = snackbarHostState,
        onAction1 = onAction1,
        onAction2 = onAction2,
        onAction3 = onAction3,
        onAction4 = onAction4,
        onAction5 = onAction5,
        onAction6 = onAction6,
        onAction7 = onAction7,
    )
}
