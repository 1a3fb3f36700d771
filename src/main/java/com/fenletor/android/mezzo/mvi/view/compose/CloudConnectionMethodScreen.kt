/*
 * Shows a pull-to-refresh list of connection methods, puts a check mark on each checked entry, and
 * adds a snackbar host and at most one modal dialog chosen from state.dialogState. Apart from a
 * flag that tracks refreshing and the list's scroll position, the screen keeps no state. Every
 * user action leaves through a callback: a pull calls onRefresh, a row tap calls onItemClick, and
 * the warning dialog's buttons call onConfirmChange or onDismissWarning. The rebooting dialog
 * works out its bar fill from the remaining and total seconds. Three previews feed fixed states
 * into the screen.
 */
package com.fenletor.android.mezzo.mvi.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.CloudConnectionDialogState
import com.fenletor.android.mezzo.mvi.mvi.CloudConnectionMethodState
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.compose.dialogs.MezzoLinearProgressDialog
import com.fenletor.mezzo.sharedAndroidUI.compose.dialogs.MezzoProgressDialog
import com.fenletor.mezzo.sharedAndroidUI.compose.dialogs.MezzoTwoButtonDialog
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.lineDividerColor
import com.fenletor.mezzo.sharedAndroidUI.compose.mainBackgroundColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textDescriptionColor

/**
 * The opt-in is needed because the pull-refresh APIs used here are marked experimental in Compose
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CloudConnectionMethodScreen(
    modifier: Modifier = Modifier,
    state: CloudConnectionMethodState,
    snackbarHostState: SnackbarHostState,
    onRefresh: () -> Unit,
    onItemClick: (SimpleCheckedItem) -> Unit,
    onConfirmChange: (Int) -> Unit,
    onDismissWarning: () -> Unit
) {
    // The indicator stays visible while state.isRefreshing is true, and the library calls
    // onRefresh once a pull passes its threshold; the caller must set isRefreshing back to false
    // when loading ends.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
    val listState = rememberLazyListState()

    // Holds the isRefreshing value from the previous run of the effect, so the effect can spot a
    // change from true to false. It starts false, so the first composition never scrolls.
    var wasRefreshing by remember { mutableStateOf(false) }
    // Keyed on isRefreshing, the effect restarts only when that flag changes. Example: true then
    // false with three items scrolls to the top; false then true does not.
    LaunchedEffect(state.isRefreshing) {
        // If we just finished refreshing and the list is not empty, scroll to the top.
        if (wasRefreshing && !state.isRefreshing && state.items.isNotEmpty()) {
            // An empty list is skipped by the check above, so this never scrolls into an empty
            // list.
            listState.scrollToItem(0)
        }
        // Must run after the check. Updating the flag first would overwrite the earlier value, and
        // the transition would never be seen.
        wasRefreshing = state.isRefreshing
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .background(mainBackgroundColor)
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(mainBackgroundColor),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(0.dp) // Use dividers instead
        ) {
            // Rows are keyed by item.code, so codes must be unique; LazyColumn throws on duplicate
            // keys. Keys also let rows keep their identity and scroll position when the list
            // changes. A divider follows every row, the last one included.
            items(state.items, key = { it.code }) { item ->
                CloudConnectionMethodItem(item = item, onClick = { onItemClick(item) })
                Divider(color = lineDividerColor)
            }
        }

        // Composed after the list inside the Box, so it draws on top of the rows at the top
        // centre.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorPrimary
        )

        // Also drawn over the list, at the bottom centre. The caller owns snackbarHostState and
        // shows messages through it.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            snackbar = { data -> Snackbar(snackbarData = data) }
        )
    }

    // The dialogs sit outside the Box, and a when picks one branch, so at most one dialog is shown
    // at a time. None shows nothing.
    when (val dialogState = state.dialogState) {
        is CloudConnectionDialogState.None -> { /* No dialog */ }
        is CloudConnectionDialogState.WaitingForConnection -> {
            MezzoProgressDialog(message = stringResource(R.string.cloud_connection_method_wait_message))
        }
        is CloudConnectionDialogState.Warning -> {
            MezzoTwoButtonDialog(
                titleResId = R.string.titles_warning,
                textResId = R.string.confirmations_change_connection_method,
                positiveButtonTextResId = com.fenletor.mezzo.sharedAndroidUI.R.string.dialog_button_ok,
                negativeButtonTextResId = com.fenletor.mezzo.sharedAndroidUI.R.string.dialog_button_cancel,
                onPositiveClick = { onConfirmChange(dialogState.value) },
                onNegativeClick = onDismissWarning
            )
        }
        is CloudConnectionDialogState.Rebooting -> {
            // Fill is the share of time already elapsed. Example: 15 remaining of 30 total gives 1
            // - 0.5 = 0.5, and 0 remaining gives 1. When the total is zero or below, the fill is
            // 0f, which avoids dividing by zero.
            val progress = if (dialogState.totalSeconds > 0) {
                1 - (dialogState.remainingSeconds.toFloat() / dialogState.totalSeconds)
            } else {
                0f
            }
            MezzoLinearProgressDialog(
                titleResId = R.string.device_reboot_progress_dialog_title,
                messageResId = R.string.device_reboot_progress_dialog_subtitle,
                progress = progress
            )
        }
    }
}

/**
 * Draws one tappable row: a title, an optional subtitle and a trailing check mark when the item is
 * checked.
 */
@Composable
private fun CloudConnectionMethodItem(
    item: SimpleCheckedItem,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 56.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all remaining width, which keeps the check icon at the
        // row's right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(id = item.name),
                color = textColor,
                fontSize = 16.sp
            )
            // item.name and item.subTitle are string resource ids; the subtitle line is left out
            // entirely when subTitle is null.
            if (item.subTitle != null) {
                Text(
                    text = stringResource(id = item.subTitle),
                    color = textDescriptionColor,
                    fontSize = 14.sp
                )
            }
        }
        if (item.isChecked) {
            // The null content description makes accessibility services skip the icon, so checked
            // state is not announced from it.
            Icon(Icons.Filled.Check, null, tint = colorPrimary)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CloudConnectionMethodScreenPreview() {
    // Two items: the first has a subtitle and is unchecked, while the second has no subtitle and
    // carries the check mark.
    val state = CloudConnectionMethodState(
        items = listOf(
            SimpleCheckedItem(1, R.string.cloud_connection_method_local, R.string.cloud_connection_method_local_description, false),
            SimpleCheckedItem(2, R.string.cloud_connection_method_internet, null, true)
        ),
        isRefreshing = false,
        dialogState = CloudConnectionDialogState.None
    )
    MezzoTheme(true) {
        CloudConnectionMethodScreen(
            state = state,
            snackbarHostState = SnackbarHostState(),
            onRefresh = {},
            onItemClick = {},
            onConfirmChange = {},
            onDismissWarning = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun CloudConnectionMethodRebootingPreview() {
    // The Rebooting state shows the progress dialog over the same list, with its fill worked out
    // by the formula above.
    val state = CloudConnectionMethodState(
        items = listOf(
            SimpleCheckedItem(1, R.string.cloud_connection_method_local, R.string.cloud_connection_method_local_description, false),
            SimpleCheckedItem(2, R.string.cloud_connection_method_internet, null, true)
        ),
        isRefreshing = false,
        dialogState = CloudConnectionDialogState.Rebooting(15, 30)
    )
    MezzoTheme(true) {
        CloudConnectionMethodScreen(
            state = state,
            snackbarHostState = SnackbarHostState(),
            onRefresh = {},
            onItemClick = {},
            onConfirmChange = {},
            onDismissWarning = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun CloudConnectionMethodLoadingPreview() {
    // An empty list while refreshing shows only the indicator. The scroll effect does nothing
    // here, because the list is empty.
    val state = CloudConnectionMethodState(
        items = emptyList(),
        isRefreshing = true,
        dialogState = CloudConnectionDialogState.None
    )
    MezzoTheme(true) {
        CloudConnectionMethodScreen(
            state = state,
            snackbarHostState = SnackbarHostState(),
            onRefresh = {},
            onItemClick = {},
            onConfirmChange = {},
            onDismissWarning = {}
        )
    }
}
