/*
 * Shows the virtual switches from VirtualSwitchesState in a lazy list with pull-to-refresh and a
 * snackbar host. A pull calls onAction, and the spinner follows state.isRefreshing.
 * switchInProgress marks the one switch being sent. While it is set or a refresh runs, every
 * switch is disabled, and only the switch with that number shows a spinner. Toggles pass straight
 * through to onToggle.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.virtual.switches.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenletor.android.mezzo.model.VirtualSwitch
import com.fenletor.android.mezzo.mvi.mvi.VirtualSwitchesState
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.lineDividerColor
import com.fenletor.mezzo.sharedAndroidUI.compose.mainBackgroundColor

/**
 * The hub's virtual switches with pull-to-refresh; while one switch is being changed the others
 * wait.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VirtualSwitchesScreen(
    modifier: Modifier = Modifier,
    state: VirtualSwitchesState,
    snackbarHostState: SnackbarHostState,
    isNessCentral: Boolean,
    onAction: () -> Unit,
    onToggle: (VirtualSwitch) -> Unit
) {
    // Pulling calls onAction; the state's isRefreshing flag, not the pull, decides when the
    // spinner stops.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onAction)
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .background(mainBackgroundColor)
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Items are keyed by switch number, so numbers must be unique within the list.
            items(state.switches, key = { it.number }) { switch ->
                VirtualSwitchItem(
                    item = switch,
                    enabled = state.switchInProgress == null && !state.isRefreshing,
                    isSubmitting = state.switchInProgress == switch.number,
                    onToggle = onToggle
                )
                // A divider follows every item, including the last.
                Divider(color = lineDividerColor)
            }
        }
        // Drawn after the list so the indicator sits on top of it at the top centre.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorPrimary
        )
        // Messages posted to snackbarHostState appear at the bottom, above the list.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            snackbar = { data -> Snackbar(snackbarData = data) }
        )
    }
}
