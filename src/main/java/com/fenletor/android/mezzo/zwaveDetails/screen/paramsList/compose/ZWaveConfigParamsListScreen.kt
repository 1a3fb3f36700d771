/*
 * Renders the Z-Wave configuration parameter list from a ZWaveConfigParamsState and reports every
 * user intent only through the onAction callback. The root box holds the pull-to-refresh gesture,
 * which sends Sync, and shows either an empty-state message or a lazy list of parameter rows.
 * Progress, sleeping-device and timeout dialogs are then stacked on top. A non-null progressValue
 * drives both the progress dialog and the refresh spinner. Each row works out its own value text
 * and colour, and clicking it sends Open with that row's index.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.paramsList.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamListItemModel
import com.fenletor.android.mezzo.zwaveDetails.screen.paramsList.mvi.ZWaveConfigParamsAction
import com.fenletor.android.mezzo.zwaveDetails.screen.paramsList.mvi.ZWaveConfigParamsState
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.errorColour
import com.fenletor.mezzo.sharedAndroidUI.compose.mainBackgroundColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textDescriptionColor
import com.fenletor.mezzo.sharedAndroidUI.compose.dialogs.MezzoLinearProgressDialog
import com.fenletor.mezzo.sharedAndroidUI.compose.dialogs.MezzoOneButtonDialog

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ZWaveConfigParamsListScreen(
    modifier: Modifier = Modifier,
    state: ZWaveConfigParamsState,
    showDialogs: Boolean = true,
    onAction: (ZWaveConfigParamsAction) -> Unit
) {
    // The pull state is built with refreshing fixed at false, while the indicator below spins
    // whenever progressValue is non-null.
    val refreshing = false
    // Pulling past the threshold calls onRefresh, which dispatches Sync; the state object is
    // remembered across recompositions.
    val pullRefreshState =
        rememberPullRefreshState(refreshing = refreshing, onRefresh = { onAction(ZWaveConfigParamsAction.Sync) })

    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .background(mainBackgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The empty message appears only when there are no params and no load is running. During a
        // first load with no params, an empty LazyColumn sits under the progress dialog.
        if (state.params.isEmpty() && state.progressValue == null) {
            EmptyContent()
        } else {
            ParamsContent(state, onAction)
        }

        // The sleeping and timeout dialogs take precedence, so the progress dialog is hidden while
        // either is visible, even if progressValue is set.
        val blockDialogs = state.isDeviceSleeping || state.isTimeoutErrorDialogVisible
        if (showDialogs && state.progressValue != null && !blockDialogs) {
            // progressValue is read as a percentage: 50 becomes 0.5f, and dividing by 100f keeps
            // the result a float.
            MezzoLinearProgressDialog(
                messageResId = R.string.config_params_getting_device_parameters,
                progress = ((state.progressValue ?: 0) / 100f)
            )
        }

        // Both the button and an outside dismiss send SleepingDialogDismissed, so the dialog stays
        // until the state clears isDeviceSleeping.
        if (showDialogs && state.isDeviceSleeping) {
            MezzoOneButtonDialog(
                titleResId = R.string.warning,
                textResId = R.string.zw_config_param_error_sleeping_mode,
                buttonTextResId = R.string.cancel,
                doOnButtonClick = { onAction(ZWaveConfigParamsAction.SleepingDialogDismissed) },
                onDismissRequest = { onAction(ZWaveConfigParamsAction.SleepingDialogDismissed) }
            )
        }

        // Only the button callback is wired here; it sends TimeoutDialogDismissed.
        if (showDialogs && state.isTimeoutErrorDialogVisible) {
            MezzoOneButtonDialog(
                titleResId = R.string.warning,
                textResId = R.string.messages_not_received_params,
                buttonTextResId = R.string.ok,
                doOnButtonClick = { onAction(ZWaveConfigParamsAction.TimeoutDialogDismissed) }
            )
        }
        // Declared last so it draws above the list and the dialogs' host box, centred at the top.
        PullRefreshIndicator(
            refreshing = state.progressValue != null,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorPrimary
        )
    }
}


@Composable
private fun EmptyContent() {
    // The vertical scroll makes this box a nested-scroll source, so pullRefresh still receives the
    // drag when there is no list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.error_failed_device_parameters),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = textColor,
            fontSize = 18.sp
        )
    }
}

@Composable
private fun ParamsContent(state: ZWaveConfigParamsState, onAction: (ZWaveConfigParamsAction) -> Unit) {
    val modifier = Modifier.fillMaxSize()
    LazyColumn(modifier = modifier) {
        // Rows are keyed by param number, so numbers must be unique within params or the
        // LazyColumn rejects the duplicate keys.
        items(
            state.params,
            key = { it.number }
        ) { param ->
            ConfigParamItem(
                model = param,
                onClick = {
                    onAction(ZWaveConfigParamsAction.Open(state.params.indexOf(param)))
                }
            )
            // A divider follows every row, including the last.
            Divider(
                color = textDescriptionColor.copy(alpha = 0.3f),
                thickness = 1.dp
            )
        }

    }
}


@Composable
internal fun ConfigParamItem(
    model: ConfigParamListItemModel,
    onClick: () -> Unit,
) {
    // Kotlin's definite assignment lets this val be set exactly once inside each branch of the
    // when below.
    val actualValue: String
    // Example: actualValue 50 with defaultValue 50 yields the set-to text, a space, 50, a space
    // and the default postfix, in textColor. A null actualValue yields the error string in
    // errorColour.
    val actualValColor = when {
        model.actualValue != null -> {
            actualValue = buildString {
                append(stringResource(R.string.zw_options_set_to))
                append(" ")
                append(model.actualValue)
                // The postfix is added only on equality, so a null default never matches a
                // non-null actual value.
                if (model.defaultValue == model.actualValue) {
                    append(" ")
                    append(stringResource(R.string.zw_options_set_to_default_postfix))
                }
            }
            textColor
        }

        else -> {
            actualValue = stringResource(R.string.zw_options_set_to_error)
            errorColour
        }
    }

    // The clickable sits before the padding, so the padded area is tappable too. The remembered
    // interaction source keeps each row's press state across recompositions.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The parameter number is formatted into the zw_options_parameter_val resource and
            // shown in bold beside the name.
            Text(
                text = stringResource(R.string.zw_options_parameter_val, model.number),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            // The name is limited to one line, and without an overflow setting extra text is
            // clipped.
            Text(
                text = model.name,
                color = textColor,
                fontSize = 16.sp,
                maxLines = 1,
            )
        }
        // The description is capped at two lines.
        Text(
            text = model.description,
            color = textDescriptionColor,
            fontSize = 14.sp,
            maxLines = 2,
        )
        Text(
            text = actualValue,
            color = actualValColor,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Previews 30 rows whose actual value equals the default, so every row shows the default postfix.
 */
@PreviewFontScale
@Preview(device = "id:pixel_5")
@Composable
private fun ZWaveConfigParamsListScreenPreview() {
    MezzoTheme(true) {
        val params = List(30) { index ->
            ConfigParamListItemModel(
                number = index,
                name = "Param $index",
                description = "Description of param $index",
                actualValue = 50,
                defaultValue = 50,
            )
        }
        ZWaveConfigParamsListScreen(
            state = ZWaveConfigParamsState(params = params),
            onAction = {},
        )
    }
}

/**
 * With progressValue 50 and no params, this shows a half-filled progress dialog over an empty
 * list, with the refresh indicator spinning.
 */
@PreviewFontScale
@Preview(device = "id:pixel_5")
@Composable
private fun ZWaveConfigParamsListInProgressScreenPreview() {
    MezzoTheme(true) {
        ZWaveConfigParamsListScreen(
            state = ZWaveConfigParamsState(progressValue = 50),
            onAction = {},
        )
    }
}
