/*
 * Draws the notification settings screen from the view model's state and turns refresh and save
 * events into view-model actions. Error side effects are shown as snackbars through a host that
 * the screen also receives.
 */
package com.fenletor.android.mezzo.mvi.view

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenletor.android.mezzo.mvi.mvi.NotificationSettingSideEffect
import com.fenletor.android.mezzo.mvi.mvi.NotificationSettingsAction
import com.fenletor.android.mezzo.mvi.view.compose.NotificationSettingsScreen
import com.fenletor.android.mezzo.mvi.viewModel.NotificationSettingsViewModel

@Composable
internal fun NotificationSettingsContent(model: NotificationSettingsViewModel) {
    // Collection pauses while the lifecycle is below STARTED and resumes afterwards.
    val state = model.screenState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // Kept across recompositions, so the effect below and the screen share one host.
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
    // A constant key starts this effect once on entering composition and cancels it on leaving.
    LaunchedEffect(Unit) {
        model.sideEffect.collect {
            when (it) {
                is NotificationSettingSideEffect.ShowError -> {
                    // showSnackbar suspends until the snackbar is dismissed, so later side effects
                    // wait until then.
                    snackbarHostState.showSnackbar(message = it.message.asString(context))
                }
            }
        }
    }

    // Read again on every recomposition; a true result hides the pill reminders.
    val isNessCentral = model.isNessCentral()
    NotificationSettingsScreen(
        modifier = Modifier,
        state = state.value,
        hidePillsReminders = isNessCentral,
        snackbarHostState = snackbarHostState,
        onRefresh = { model.dispatchAction(NotificationSettingsAction.Refresh) },
        onSettingsChanged = { settings ->
            model.dispatchAction(NotificationSettingsAction.SaveSettings(settings))
        }
    )
}
