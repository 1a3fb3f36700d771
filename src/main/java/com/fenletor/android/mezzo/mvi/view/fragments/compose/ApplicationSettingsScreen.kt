/*
 * Renders a settings menu from an ApplicationSettingsUiState as a vertical list of up to seven
 * rows. Each row is gated by its ViewState: INVISIBLE leaves it out, VISIBLE makes it clickable,
 * and any other state shows it disabled with no click handler. The composable keeps no state of
 * its own, since the caller passes in the click callbacks, the SnackbarHostState and the
 * progress-dialog flag. A Box stacks the list, a bottom-centred snackbar and an optional progress
 * dialog. Private preview helpers build sample states with per-row overrides and wrap the screen
 * in the theme and a Scaffold.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.ItemViewState
import com.fenletor.android.mezzo.mvi.mvi.ApplicationSettingsUiState
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.compose.dialogs.MezzoProgressDialog
import com.fenletor.mezzo.sharedAndroidUI.compose.view.MezzoItemView
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

/**
 * The caller's modifier is applied only to the outer Box, and the Column starts from a fresh
 * Modifier. Padding passed in, as the previews pass Scaffold padding, therefore shifts the list,
 * snackbar and dialog together. Each callback fires only while its row's state is exactly VISIBLE.
 */
@Composable
fun ApplicationSettingsScreen(
    modifier: Modifier = Modifier,
    state: ApplicationSettingsUiState,
    showProgressDialog: Boolean,
    snackbarHostState: SnackbarHostState,
    onSyncClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onContactsClick: () -> Unit,
    onRemindersClick: () -> Unit,
    onTrustedSsidClick: () -> Unit,
    onCameraClick: () -> Unit,
    onDataCleaningClick: () -> Unit
) {
    // UiText titles and messages are resolved with asString(context) while composing, so they need
    // the current Context rather than plain strings.
    val context = LocalContext.current

    // Box lets its children overlap in declaration order, so the snackbar draws over the list and
    // the progress dialog is composed last.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.main_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // INVISIBLE rows are not composed at all, so the rows below move up with no gap.
            // Example: syncState = DISABLED passes this check, gives enabled = false and onClick =
            // null, and the row shows greyed.
            if (state.syncAllButton.state != ViewState.INVISIBLE) {
                // Only VISIBLE counts as enabled, so any other non-INVISIBLE state falls through
                // to the disabled look.
                val enabled = state.syncAllButton.state == ViewState.VISIBLE
                // Only this row has a subtitle, because syncAllButton carries a message that the
                // other buttons' state objects do not. The message is resolved through the same
                // context as the title.
                MezzoItemView(
                    title = state.syncAllButton.title.asString(context),
                    subTitle = state.syncAllButton.message.asString(context),
                    mainIcon = R.drawable.ic_menu_sync_all,
                    onClick = if (enabled) onSyncClick else null,
                    isNeedEndIcon = false,
                    enabled = enabled
                )
            }
            // This and the following blocks repeat the sync row's gating. On-screen order follows
            // the order of these blocks, not the order of the callback parameters, so reminders
            // appear after the SSID row.
            if (state.notificationSettingsButton.state != ViewState.INVISIBLE) {
                val enabled = state.notificationSettingsButton.state == ViewState.VISIBLE
                // This row and the next four set isNeedEndIcon to true, while the sync and
                // data-cleansing rows set it to false.
                MezzoItemView(
                    title = state.notificationSettingsButton.title.asString(context),
                    mainIcon = R.drawable.ic_menu_notification_settings,
                    onClick = if (enabled) onNotificationsClick else null,
                    isNeedEndIcon = true,
                    enabled = enabled
                )
            }
            if (state.alertContactsButton.state != ViewState.INVISIBLE) {
                val enabled = state.alertContactsButton.state == ViewState.VISIBLE
                MezzoItemView(
                    title = state.alertContactsButton.title.asString(context),
                    mainIcon = R.drawable.ic_menu_alert_contacts,
                    onClick = if (enabled) onContactsClick else null,
                    isNeedEndIcon = true,
                    enabled = enabled
                )
            }
            if (state.trustedSsidsButton.state != ViewState.INVISIBLE) {
                val enabled = state.trustedSsidsButton.state == ViewState.VISIBLE
                MezzoItemView(
                    title = state.trustedSsidsButton.title.asString(context),
                    mainIcon = R.drawable.ic_menu_trusted_ssids,
                    onClick = if (enabled) onTrustedSsidClick else null,
                    isNeedEndIcon = true,
                    enabled = enabled
                )
            }
            if (state.remindersButton.state != ViewState.INVISIBLE) {
                val enabled = state.remindersButton.state == ViewState.VISIBLE
                MezzoItemView(
                    title = state.remindersButton.title.asString(context),
                    mainIcon = R.drawable.ic_reminder_transparent,
                    onClick = if (enabled) onRemindersClick else null,
                    isNeedEndIcon = true,
                    enabled = enabled
                )
            }
            // The camera row uses a drawable named differently from the ic_menu_ icons of most
            // other rows. Its gating is identical.
            if (state.cameraSettingsButton.state != ViewState.INVISIBLE) {
                val enabled = state.cameraSettingsButton.state == ViewState.VISIBLE
                MezzoItemView(
                    title = state.cameraSettingsButton.title.asString(context),
                    mainIcon = R.drawable.my_cameras,
                    onClick = if (enabled) onCameraClick else null,
                    isNeedEndIcon = true,
                    enabled = enabled
                )
            }
            // The data-cleansing row and the progress dialog below are independent. Showing the
            // dialog is left to the caller through showProgressDialog, and this row only reports
            // the click.
            if (state.dataCleansingButton.state != ViewState.INVISIBLE) {
                val enabled = state.dataCleansingButton.state == ViewState.VISIBLE
                MezzoItemView(
                    title = state.dataCleansingButton.title.asString(context),
                    mainIcon = R.drawable.ic_menu_data_cleansing,
                    onClick = if (enabled) onDataCleaningClick else null,
                    isNeedEndIcon = false,
                    enabled = enabled
                )
            }
        }

        // The host shows whatever the caller posts to snackbarHostState. Nothing in this
        // composable posts a message, and alignment keeps it at the bottom centre of the Box.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // The theme colours come from colour resources rather than MaterialTheme, so they
            // follow whatever the resource qualifiers select for the current configuration.
            Snackbar(
                snackbarData = it,
                contentColor = colorResource(id = R.color.forground),
                backgroundColor = colorResource(id = R.color.controls_color_source),
                actionColor = colorResource(id = R.color.controls_color_source)
            )
        }

        // The dialog exists only while the flag is true. Its message is always the data-cleansing
        // title string, whatever the caller is waiting on.
        if (showProgressDialog) {
            MezzoProgressDialog(
                message = stringResource(R.string.data_cleansing_title)
            )
        }
    }
}

// ------------------------------------------------------------------------
// --- COMPOSABLE PREVIEWS ---
// ------------------------------------------------------------------------

private fun previewState(
    syncState: ViewState = ViewState.VISIBLE,
    syncMessage: String = "01-06-2026 10:00 AM",
    notificationsState: ViewState = ViewState.VISIBLE,
    contactsState: ViewState = ViewState.VISIBLE,
    trustedSsidState: ViewState = ViewState.VISIBLE,
    remindersState: ViewState = ViewState.VISIBLE,
    cameraState: ViewState = ViewState.VISIBLE,
    dataCleansingState: ViewState = ViewState.VISIBLE
): ApplicationSettingsUiState = ApplicationSettingsUiState(
    syncAllButton = ItemViewState(
        title = UiText.StringResource(R.string.settings_mezzo_sync_title),
        message = UiText.DynamicString(syncMessage),
        state = syncState
    ),
    notificationSettingsButton = ItemState(
        UiText.StringResource(R.string.settings_home_notifications),
        notificationsState
    ),
    alertContactsButton = ItemState(
        UiText.StringResource(R.string.new_titles_alert_contacts),
        contactsState
    ),
    trustedSsidsButton = ItemState(
        UiText.StringResource(R.string.my_network_trusted_wifi),
        trustedSsidState
    ),
    remindersButton = ItemState(
        UiText.StringResource(R.string.settings_home_reminders),
        remindersState
    ),
    cameraSettingsButton = ItemState(
        UiText.StringResource(R.string.settings_home_camera_app),
        cameraState
    ),
    dataCleansingButton = ItemState(
        UiText.StringResource(R.string.settings_home_data_cleansing),
        dataCleansingState
    )
)

/**
 * Wraps the screen with no-op callbacks so each preview states only the theme, the row states and
 * the dialog flag. showProgressDialog defaults to false.
 */
@Composable
private fun PreviewContainer(isDarkTheme: Boolean, state: ApplicationSettingsUiState, showProgressDialog: Boolean = false) {
    // The theme is forced by isDarkTheme rather than read from the system, so each preview picks
    // its own look.
    MezzoTheme(darkTheme = isDarkTheme) {
        // innerPadding is passed down as the screen's modifier, which exercises the outer-Box
        // padding path.
        Scaffold { innerPadding ->
            val snackbarHostState = SnackbarHostState()
            ApplicationSettingsScreen(
                modifier = Modifier.padding(innerPadding),
                state = state,
                showProgressDialog = showProgressDialog,
                snackbarHostState = snackbarHostState,
                onSyncClick = {},
                onNotificationsClick = {},
                onContactsClick = {},
                onRemindersClick = {},
                onTrustedSsidClick = {},
                onCameraClick = {},
                onDataCleaningClick = {}
            )
        }
    }
}

// 1. Dark Theme - All Elements Enabled
@Preview(name = "Dark Theme - All Visible", showBackground = true, uiMode = 32)
@Composable
private fun PreviewDarkAllVisible() {
    // Default previewState: all seven rows visible and enabled, with the sync row showing its
    // sample subtitle.
    PreviewContainer(isDarkTheme = true, state = previewState())
}

// 2. Dark Theme - One Item Hidden
@Preview(name = "Dark Theme - Contacts Hidden", showBackground = true, uiMode = 32)
@Composable
private fun PreviewDarkContactsInvisible() {
    // With the contacts row INVISIBLE, six rows remain, and the SSID row sits directly under
    // notifications.
    PreviewContainer(isDarkTheme = true, state = previewState(contactsState = ViewState.INVISIBLE))
}

// 3. Dark Theme - Progress Dialog Overlay active
@Preview(name = "Dark Theme - Progress Dialog Shown", showBackground = true, uiMode = 32)
@Composable
private fun PreviewDarkProgressDialog() {
    // Same state as the all-visible preview, but the progress dialog is composed over the list.
    PreviewContainer(isDarkTheme = true, state = previewState(), showProgressDialog = true)
}

// 4. Dark Theme - Mixed Disabled States
@Preview(name = "Dark Theme - Partial Disabled", showBackground = true, uiMode = 32)
@Composable
private fun PreviewDarkPartialDisabled() {
    // The sync row stays in place but greyed with no handler, while reminders and camera are
    // removed, leaving five rows.
    PreviewContainer(
        isDarkTheme = true, 
        state = previewState(
            syncState = ViewState.DISABLED, 
            remindersState = ViewState.INVISIBLE, 
            cameraState = ViewState.INVISIBLE
        )
    )
}
