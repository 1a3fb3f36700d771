/*
 * Draws a scrollable column of notification on/off switches from a
 * NotificationSettingsScreenState, with pull-to-refresh and a snackbar host layered over it. Each
 * switch reads one boolean from state.settings. When a switch is flipped, it passes a copy of the
 * whole settings object, with only that field changed, to onSettingsChanged. The screen keeps no
 * copy of the settings itself, so what it shows always comes from the state the caller passes in.
 * Pulling down calls onRefresh, and the refresh indicator follows state.isLoading. A private
 * helper draws the section headers between the groups of switches, and two previews render the
 * idle and loading states.
 */
package com.fenletor.android.mezzo.mvi.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.dto.NotificationSettingsDto
import com.fenletor.android.mezzo.mvi.mvi.NotificationSettingsScreenState
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.lineDividerColor
import com.fenletor.mezzo.sharedAndroidUI.compose.mainBackgroundColor
import com.fenletor.mezzo.sharedAndroidUI.compose.view.MezzoItemSwitchView

/**
 * Stateless entry point: the caller owns the state, the snackbar host and both callbacks, and
 * hidePillsReminders only decides whether one row is shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationSettingsScreen(
    modifier: Modifier = Modifier,
    state: NotificationSettingsScreenState,
    hidePillsReminders: Boolean,
    snackbarHostState: SnackbarHostState,
    onRefresh: () -> Unit,
    onSettingsChanged: (NotificationSettingsDto) -> Unit,
) {
    val loading = state.isLoading
    // The first argument tells the pull state whether a refresh is running, and onRefresh is
    // invoked when the user releases a pull past the threshold; loading and the indicator below
    // both read state.isLoading, so they always agree.
    val pullRefreshState = rememberPullRefreshState(loading, onRefresh)
    // Children of this Box are drawn in declaration order, so the indicator and snackbar paint
    // over the column; pullRefresh sits on the outer Box so it receives the nested scroll the
    // column passes up at its top edge.
    Box(
        modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .background(mainBackgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The column must scroll, both because the rows can exceed the screen height and because
        // pullRefresh reacts to scroll gestures the column cannot consume.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Arguments are positional: label text, current checked value, then the change
            // callback.
            MezzoItemSwitchView(
                stringResource(R.string.notification_settings_arming_events),
                state.settings.armingEvents,
                {
                    // The copy starts from the settings in the state of the current composition
                    // and overrides one field. For example, if armingEvents is true and the user
                    // turns it off, the callback receives the same settings with only armingEvents
                    // set to false.
                    onSettingsChanged(
                        state.settings.copy(
                            armingEvents = it
                        )
                    )
                },
                enabled = true,
            )
            // When hidePillsReminders is true, the row is left out entirely. The pillsReminders
            // value still travels unchanged inside every copy sent by the other switches.
            if (!hidePillsReminders) {
                MezzoItemSwitchView(
                    stringResource(R.string.notification_settings_pills_reminders),
                    state.settings.pillsReminders,
                    {
                        // Same pattern as every row: only pillsReminders is replaced in the copy.
                        onSettingsChanged(
                            state.settings.copy(
                                pillsReminders = it
                            )
                        )
                    },
                    enabled = true,
                )
            }
            MezzoItemSwitchView(
                stringResource(R.string.notification_settings_system_outputs),
                state.settings.systemOutputsEvents,
                {
                    onSettingsChanged(
                        state.settings.copy(
                            systemOutputsEvents = it
                        )
                    )
                },
                enabled = true,
            )
            MezzoItemSwitchView(
                stringResource(R.string.notification_settings_scene_events),
                state.settings.sceneActivationEvents,
                {
                    onSettingsChanged(
                        state.settings.copy(
                            sceneActivationEvents = it
                        )
                    )
                },
                enabled = true,
            )
            MezzoItemSwitchView(
                stringResource(R.string.notification_settings_pir_event_reports),
                state.settings.pirEventReports,
                {
                    onSettingsChanged(
                        state.settings.copy(
                            pirEventReports = it
                        )
                    )
                },
                enabled = true,
            )


            // Rows below this header belong to the zone group, and the header adds its own 64dp
            // band plus a divider before them.
            SectionHeader(stringResource(R.string.notification_settings_divider_zones))
            MezzoItemSwitchView(
                stringResource(R.string.notification_settings_zone_sealed_unsealed_events),
                state.settings.zoneSealedUnsealedEvents,
                {
                    onSettingsChanged(
                        state.settings.copy(
                            zoneSealedUnsealedEvents = it
                        )
                    )
                },
                enabled = true,
            )
            MezzoItemSwitchView(
                stringResource(R.string.notification_settings_zone_alarms_restores_events),
                state.settings.zoneAlarmsRestoresEvents,
                {
                    onSettingsChanged(
                        state.settings.copy(
                            zoneAlarmsRestoresEvents = it
                        )
                    )
                },
                enabled = true,
            )
            MezzoItemSwitchView(
                stringResource(R.string.notification_settings_zone_temper_events),
                state.settings.zoneTemperEvents,
                {
                    onSettingsChanged(
                        state.settings.copy(
                            zoneTemperEvents = it
                        )
                    )
                },
                enabled = true,
            )
            MezzoItemSwitchView(
                stringResource(R.string.notification_settings_zone_other_events),
                state.settings.zoneOtherEvents,
                {
                    onSettingsChanged(
                        state.settings.copy(
                            zoneOtherEvents = it
                        )
                    )
                },
                enabled = true,
            )

            // Starts the system group, using the same header layout as the zone group.
            SectionHeader(stringResource(R.string.notification_settings_divider_system))
            MezzoItemSwitchView(
                stringResource(R.string.notification_settings_power_failure_events),
                state.settings.powerFailureEvents,
                {
                    onSettingsChanged(
                        state.settings.copy(
                            powerFailureEvents = it
                        )
                    )
                },
                enabled = true,
            )
            MezzoItemSwitchView(
                stringResource(R.string.notification_settings_battery_failure_events),
                state.settings.batteryFailureEvents,
                {
                    onSettingsChanged(
                        state.settings.copy(
                            batteryFailureEvents = it
                        )
                    )
                },
                enabled = true,
            )
            MezzoItemSwitchView(
                stringResource(R.string.notification_settings_report_failure_events),
                state.settings.reportFailureEvents,
                {
                    onSettingsChanged(
                        state.settings.copy(
                            reportFailureEvents = it
                        )
                    )
                },
                enabled = true,
            )
            MezzoItemSwitchView(
                stringResource(R.string.notification_settings_other_system_events),
                state.settings.otherSystemEvents,
                {
                    onSettingsChanged(
                        state.settings.copy(
                            otherSystemEvents = it
                        )
                    )
                },
                enabled = true,
            )
        }
        // Declared after the column so it draws on top of the rows, centred at the top where the
        // pull starts.
        PullRefreshIndicator(
            refreshing = state.isLoading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorPrimary
        )

        // Only displays messages; showing one is done by whoever holds snackbarHostState,
        // typically through its showSnackbar suspend call. It is anchored to the bottom so it does
        // not collide with the refresh indicator.
        SnackbarHost(
            hostState = snackbarHostState,
            Modifier.align(Alignment.BottomCenter),
            snackbar = { data -> Snackbar(snackbarData = data) }
        )
    }
}

/**
 * Draws a full-width title band 64dp tall, with the text 8dp from the start edge and vertically
 * centred, followed by a 1dp line in lineDividerColor.
 */
@Composable
private fun SectionHeader(title: String) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(start = 8.dp), contentAlignment = Alignment.CenterStart
        ) {
            // The text colour is a fixed grey set here rather than taken from the theme, so it
            // looks the same however the surrounding theme changes.
            Text(
                text = title,
                color = Color(0xFF808080), fontSize = 18.sp
            )
        }
        // A 1dp-high Box filled with the divider colour serves as the separator line under the
        // title.
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(lineDividerColor)
        )
    }
}

/**
 * Renders the screen with a default state and no-op callbacks, so the switches show the default
 * values of the settings.
 */
@Preview
@Composable
private fun NotificationSettingsScreenIdlePreview() {
    MezzoTheme(true) {
        NotificationSettingsScreen(
            state = NotificationSettingsScreenState(),
            hidePillsReminders = false,
            snackbarHostState = remember {
                // remember keeps the same host across recompositions of the preview, the way a
                // real caller would hold it.
                SnackbarHostState()
            },
            onSettingsChanged = {},
            onRefresh = {},
        )
    }
}

/**
 * Same as the idle preview except that isLoading is true, so the pull indicator shows its
 * refreshing spinner above the rows.
 */
@Preview
@Composable
private fun NotificationSettingsScreenLoadingPreview() {
    MezzoTheme(true) {
        NotificationSettingsScreen(
            state = NotificationSettingsScreenState(
                isLoading = true
            ),
            hidePillsReminders = false,
            snackbarHostState = remember {
                SnackbarHostState()
            },
            onSettingsChanged = {},
            onRefresh = {},
        )
    }
}
