/*
 * Draws a 72dp-high row of three equal-width buttons for the program options screen: Reset,
 * Defaults and Submit. Their enabled states and labels come from flags in ProgramOptionsUiState,
 * and each tap is reported only as a ProgramOptionsAction passed to onAction. A private button
 * wrapper applies the shared theme colors. While the collection is busy, a translucent layer with
 * a spinner is drawn over the row. The previews build their states through previewState to show
 * the default, submitting and busy cases.
 */
package com.fenletor.android.mezzo.programOptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenletor.android.mezzo.R
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimaryDark
import com.fenletor.mezzo.sharedAndroidUI.compose.mainBackgroundColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor

/**
 * Holds no state of its own: the caller must handle each action and recompose with a new state
 * before any button or label changes.
 */
@Composable
fun ProgramOptionsActionBar(
    state: ProgramOptionsUiState,
    onAction: (ProgramOptionsAction) -> Unit,
) {
    // The Box stacks its children in order, so the busy overlay declared after the Row is drawn on
    // top of it.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(72.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Reset and Defaults share one rule: they are disabled whenever the collection is busy
            // or a submit is in progress.
            ProgramOptionsActionButton(
                onClick = { onAction(ProgramOptionsAction.Reset) },
                enabled = !state.isCollectionBusy && !state.isSubmitting,
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.buttons_reset),
            )
            ProgramOptionsActionButton(
                onClick = { onAction(ProgramOptionsAction.Defaults) },
                enabled = !state.isCollectionBusy && !state.isSubmitting,
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.buttons_defaults),
            )
            // Submit's enabled state comes only from state.canSubmit, so this bar adds no check of
            // its own for the busy or submitting flags.
            ProgramOptionsActionButton(
                onClick = { onAction(ProgramOptionsAction.Submit) },
                enabled = state.canSubmit,
                modifier = Modifier.weight(1f),
                text =
                    if (state.isSubmitting) {
                        // Because every button has weight(1f), switching to this label leaves the
                        // three widths unchanged.
                        stringResource(R.string.buttons_saving)
                    } else {
                        stringResource(R.string.buttons_submit)
                    },
            )
        }

        // Dims the buttons and shows a spinner while the collection is busy.
        if (state.isCollectionBusy) {
            // This layer fills the whole 72dp Box, padding included. It tints it with the main
            // background color at 0.65 alpha, so the buttons stay faintly visible beneath.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(mainBackgroundColor.copy(alpha = 0.65f)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = colorPrimary,
                    strokeWidth = 2.dp,
                )
            }
        }
    }
}

@Composable
private fun ProgramOptionsActionButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier,
    text: String,
) {
    // Only the enabled background and content colors are overridden, so the disabled look comes
    // from the ButtonDefaults defaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = colorPrimaryDark,
                contentColor = textColor,
            ),
    ) {
        Text(text = text)
    }
}

@Preview(showBackground = true)
@Composable
private fun ProgramOptionsActionBarDefaultPreview() {
    // All three flags are false here, so Reset and Defaults are enabled and Submit is disabled.
    MezzoTheme { ProgramOptionsActionBar(state = previewState(), onAction = {}) }
}

@Preview(showBackground = true)
@Composable
private fun ProgramOptionsActionBarSubmittingPreview() {
    // With isSubmitting true, Reset and Defaults are disabled, while canSubmit keeps Submit
    // enabled and showing the saving label.
    MezzoTheme { ProgramOptionsActionBar(state = previewState(isSubmitting = true, canSubmit = true), onAction = {}) }
}

@Preview(showBackground = true)
@Composable
private fun ProgramOptionsActionBarCollectionBusyPreview() {
    // With isCollectionBusy true, the overlay and spinner appear, and Reset and Defaults are
    // disabled beneath them.
    MezzoTheme { ProgramOptionsActionBar(state = previewState(isCollectionBusy = true), onAction = {}) }
}

@Preview(showBackground = true)
@Composable
private fun ProgramOptionsActionButtonEnabledPreview() {
    // The bare Modifier carries no weight, so the button sizes itself to its text instead of a
    // third of a row.
    MezzoTheme { ProgramOptionsActionButton(onClick = {}, enabled = true, modifier = Modifier, text = "Submit") }
}

@Preview(showBackground = true)
@Composable
private fun ProgramOptionsActionButtonDisabledPreview() {
    MezzoTheme {
        ProgramOptionsActionButton(onClick = {}, enabled = false, modifier = Modifier, text = "Disabled")
    }
}

/**
 * Builds a state with no fields and the transport ready; only the three flags that change the
 * bar are parameters.
 */
private fun previewState(
    isCollectionBusy: Boolean = false,
    isSubmitting: Boolean = false,
    canSubmit: Boolean = false,
) = ProgramOptionsUiState(
    fields = emptyList(),
    interruptedOperation = null,
    errorMessage = null,
    isCollectionBusy = isCollectionBusy,
    isSubmitting = isSubmitting,
    isTransportReady = true,
    canSubmit = canSubmit,
)
