/*
 * Renders the security menu from a SecurityMenuState: navigation rows whose presence and
 * clickability come from each item's ViewState, then an optional zones-number panel, with a
 * snackbar host laid over the bottom of the content. The screen keeps no state of its own; every
 * tap and text edit goes out through the callbacks, and the caller must pass in a new state for
 * the screen to change. Preview helpers build states from defaults and wrap the screen in the
 * theme and a Scaffold to show several combinations.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.menu.security.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.mvi.mvi.menu.SecurityMenuState
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.compose.view.MezzoItemView
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

@Composable
fun SecurityMenuScreen(
    modifier: Modifier,
    state: SecurityMenuState,
    snackbarHostState: SnackbarHostState,
    onSecurityRulesClick: () -> Unit,
    onTakeOnBoardSettingsClick: () -> Unit,
    onAlarmSettingsClick: () -> Unit,
    onZonesPanelButtonClick: () -> Unit,
    onZonesNumberChanged: (String) -> Unit,
    onSaveZonesNumberClick: () -> Unit,
) {
    // A Box is used so the snackbar host can overlap the column instead of taking a slot in it;
    // children declared later are drawn on top.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart,) {
        Column(
            modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.main_background)),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            NavigationItems(state, onSecurityRulesClick, onTakeOnBoardSettingsClick, onAlarmSettingsClick, onZonesPanelButtonClick)
            // Only VISIBLE shows the panel; DISABLED hides it just like INVISIBLE, unlike the
            // navigation rows, where DISABLED still shows a row.
            if (state.zonesNumberPanel == ViewState.VISIBLE) {
                // weight(1f) gives the panel all column height left after the navigation rows.
                // inputError is true only for non-empty, invalid text, so a cleared field shows no
                // error: "" gives false, while "33" with isZonesInputValid false gives true.
                ZonesNumberPanel(
                    modifier = Modifier.weight(1f),
                    zonesNumber = state.zonesNumber,
                    isSave = state.isSaveEnabled,
                    isProgress = state.isProgress,
                    inputError = state.zonesNumber.isNotEmpty() && !state.isZonesInputValid,
                    onTextChanged = onZonesNumberChanged,
                    onSaveClick = onSaveZonesNumberClick,
                )
            }
        }

        // Declared after the Column so it draws above the content, pinned to the bottom centre of
        // the Box.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}

/**
 * Each of the first three rows follows the same rule: INVISIBLE omits the row, VISIBLE shows it
 * enabled with its callback, and any other state shows it with enabled false and a null onClick,
 * so taps do nothing.
 */
@Composable
private fun NavigationItems(
    state: SecurityMenuState,
    onSecurityRulesClick: () -> Unit,
    onTakeOnBoardSettingsClick: () -> Unit,
    onAlarmSettingsClick: () -> Unit,
    onZonesPanelButtonClick: () -> Unit,
) {
    // Read once and reused to turn each item's UiText title into a displayed string.
    val context = LocalContext.current
    if (state.securityRules.state != ViewState.INVISIBLE) {
        val enabled = state.securityRules.state == ViewState.VISIBLE
        MezzoItemView(
            state.securityRules.title.asString(context),
            onClick = if (enabled) onSecurityRulesClick else null,
            drawableRes = R.drawable.ic_security_rules,
            isLeadingIconVisible = true,
            enabled = enabled,
        )
    }
    if (state.takeOnBoardSettings.state != ViewState.INVISIBLE) {
        val enabled = state.takeOnBoardSettings.state == ViewState.VISIBLE
        MezzoItemView(
            state.takeOnBoardSettings.title.asString(context),
            onClick = if (enabled) onTakeOnBoardSettingsClick else null,
            drawableRes = R.drawable.ic_security_take_on_board_settings,
            isLeadingIconVisible = true,
            enabled = enabled,
        )
    }
    if (state.alarmSettings.state != ViewState.INVISIBLE) {
        val enabled = state.alarmSettings.state == ViewState.VISIBLE
        MezzoItemView(
            state.alarmSettings.title.asString(context),
            onClick = if (enabled) onAlarmSettingsClick else null,
            drawableRes = R.drawable.ic_security_alarm_reporting_settings,
            isLeadingIconVisible = true,
            enabled = enabled,
        )
    }
    // Unlike the rows above, no enabled flag is passed here, so a state other than VISIBLE or
    // INVISIBLE only drops the click handler and leaves the row's enabled look to MezzoItemView's
    // default.
    if (state.zonesPanelButton.state != ViewState.INVISIBLE) {
        MezzoItemView(
            state.zonesPanelButton.title.asString(context),
            onClick = if (state.zonesPanelButton.state == ViewState.VISIBLE) onZonesPanelButtonClick else null,
            drawableRes = R.drawable.ic_computer_4,
            isLeadingIconVisible = true,
        )
    }
}

// region Previews ---------------------------------------------------------------------------------------------------
private fun previewBaseState(
    zonesNumber: String = "8",
    initialZonesNumber: String = "4",
    isZonesInputValid: Boolean = true,
    isSaveEnabled: Boolean = true,
    isProgress: Boolean = false,
    isNativeProgramOptionsEnabled: Boolean = false,
    securityRulesState: ViewState = ViewState.VISIBLE,
    takeOnBoardSettings: ViewState = ViewState.VISIBLE,
    alarmSettings: ViewState = ViewState.VISIBLE,
    zonesPanelButton: ViewState = ViewState.VISIBLE,
    zonesNumberPanel: ViewState = ViewState.VISIBLE,
) = SecurityMenuState(
    securityRules = ItemState(UiText.StringResource(R.string.titles_security_rules), securityRulesState),
    takeOnBoardSettings = ItemState(UiText.StringResource(R.string.titles_take_on_board_settings), takeOnBoardSettings),
    alarmSettings = ItemState(UiText.StringResource(R.string.titles_alarm_reporting_settings), alarmSettings),
    zonesPanelButton = ItemState(UiText.StringResource(R.string.titles_zones_panel), zonesPanelButton),
    zonesNumberPanel = zonesNumberPanel,
    zonesNumber = zonesNumber,
    initialZonesNumber = initialZonesNumber,
    isZonesInputValid = isZonesInputValid,
    isSaveEnabled = isSaveEnabled,
    isProgress = isProgress,
    isNativeProgramOptionsEnabled = isNativeProgramOptionsEnabled,
)

/**
 * Applies the theme, then passes the Scaffold's inner padding to the screen as its modifier; all
 * callbacks are no-ops, and a new SnackbarHostState is built on each composition, so no snackbar
 * ever shows.
 */
@Composable
private fun PreviewContainer(darkTheme: Boolean, state: SecurityMenuState) {
    MezzoTheme(darkTheme) {
        Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
            SecurityMenuScreen(
                modifier = Modifier.padding(innerPadding),
                state = state,
                snackbarHostState = androidx.compose.material.SnackbarHostState(),
                onSecurityRulesClick = {},
                onTakeOnBoardSettingsClick = {},
                onAlarmSettingsClick = {},
                onZonesPanelButtonClick = {},
                onZonesNumberChanged = {},
                onSaveZonesNumberClick = {},
            )
        }
    }
}

/**
 * Dark theme with the security rules row DISABLED, so it is drawn but not clickable, and the zones
 * panel hidden.
 */
@Preview
@Composable
private fun PreviewDarkValidInput() = PreviewContainer(
    darkTheme = true,
    state = previewBaseState(
        securityRulesState = ViewState.DISABLED,
        zonesNumberPanel = ViewState.INVISIBLE
    )
)

/**
 * Light theme with the first three rows INVISIBLE, so only the zones panel button and the panel,
 * holding the default "8", are shown.
 */
@Preview
@Composable
private fun PreviewDark() = PreviewContainer(
    darkTheme = false,
    state = previewBaseState(
        securityRulesState = ViewState.INVISIBLE,
        takeOnBoardSettings = ViewState.INVISIBLE,
        alarmSettings = ViewState.INVISIBLE,
    )
)

/**
 * Dark theme with "33" marked invalid: inputError works out to true because the text is non-empty
 * and invalid, and Save is off.
 */
@Preview
@Composable
private fun PreviewDarkIncorrect() = PreviewContainer(
    darkTheme = true,
    state = previewBaseState(
        zonesNumber = "33",
        isZonesInputValid = false,
        isSaveEnabled = false,
        securityRulesState = ViewState.INVISIBLE,
        takeOnBoardSettings = ViewState.INVISIBLE,
        alarmSettings = ViewState.INVISIBLE,
    )
)

/**
 * Light theme showing the panel while a save is in progress, with Save off and the progress flag
 * set.
 */
@Preview
@Composable
private fun PreviewDarkProgress() = PreviewContainer(
    darkTheme = false,
    state = previewBaseState(
        isSaveEnabled = false,
        isProgress = true,
        securityRulesState = ViewState.INVISIBLE,
        takeOnBoardSettings = ViewState.INVISIBLE,
        alarmSettings = ViewState.INVISIBLE,
    )
)
// endregion
