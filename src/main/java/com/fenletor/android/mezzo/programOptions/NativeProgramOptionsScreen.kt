/*
 * Draws the program options screen entirely from a ProgramOptionsUiState and sends every user
 * intent back as a ProgramOptionsAction through onAction. Apart from the remembered pull-refresh
 * state, it keeps no state of its own. From top to bottom it shows an optional
 * interrupted-operation banner, an optional error with a retry button, a scrolling list of fields
 * and a bottom action bar. The state's isCollectionBusy flag drives both the refresh spinner and
 * whether the empty placeholder may appear.
 */
package com.fenletor.android.mezzo.programOptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenletor.android.mezzo.R
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.errorColour
import com.fenletor.mezzo.sharedAndroidUI.compose.mainBackgroundColor

/**
 * Native Android screen for the program options feature, with pull-to-refresh and snackbars.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NativeProgramOptionsScreen(
    state: ProgramOptionsUiState,
    snackbarHostState: SnackbarHostState,
    onAction: (ProgramOptionsAction) -> Unit,
) {
    // The refreshing flag comes only from isCollectionBusy and is never set locally, so after a
    // pull the spinner stays until the state holder reports that collection has finished.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isCollectionBusy,
        onRefresh = {
            onAction(ProgramOptionsAction.PullRefresh)
        },
    )

    // The caller owns the SnackbarHostState, so snackbars are shown by whoever holds that object;
    // this screen only hosts them.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { data ->
                    Snackbar(snackbarData = data)
                },
            )
        },
        backgroundColor = mainBackgroundColor,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .pullRefresh(
                    state = pullRefreshState,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The banner is composed only while interruptedOperation is non-null and
                // disappears when the state clears it.
                state.interruptedOperation?.let { interruptedOperation ->
                    InterruptedOperationPanel(
                        message = interruptedOperation.message,
                        transportReady = state.isTransportReady,
                        onContinue = {
                            onAction(ProgramOptionsAction.ContinueInterrupted)
                        },
                    )
                }

                // The error text and its retry button are always shown together, and only when
                // errorMessage is non-null.
                state.errorMessage?.let { errorMessage ->
                    Text(
                        text = errorMessage,
                        modifier = Modifier.padding(16.dp),
                        color = errorColour,
                    )
                    Button(
                        onClick = {
                            onAction(ProgramOptionsAction.RetryCollection)
                        },
                        modifier = Modifier.padding(horizontal = 16.dp),
                    ) {
                        Text(text = stringResource(id = R.string.program_options_collect_retry))
                    }
                }

                // weight(1f) gives the list all height left after the banners, which keeps the
                // action bar pinned below it instead of being pushed off screen.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(
                        start = 0.dp,
                        top = 16.dp,
                        end = 0.dp,
                        bottom = 12.dp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The placeholder needs all three conditions, so an empty list during loading
                    // or after an error is not reported as empty. For example, empty fields with
                    // busy true show only the spinner.
                    if (
                        state.fields.isEmpty() &&
                        !state.isCollectionBusy &&
                        state.errorMessage == null
                    ) {
                        item {
                            EmptyProgramOptionsPanel()
                        }
                    }
                    // Each field's definition.number is used as its lazy-list key, so these
                    // numbers must be unique within state.fields; Compose rejects duplicate keys.
                    items(
                        items = state.fields,
                        key = { field -> field.definition.number },
                    ) { field ->
                        ProgramOptionField(
                            field = field,
                            onAction = onAction,
                        )
                    }
                }

                ProgramOptionsActionBar(
                    state = state,
                    onAction = onAction,
                )
            }

            // The indicator is declared after the Column in the same Box, so it is drawn on top of
            // the content at the top centre.
            PullRefreshIndicator(
                refreshing = state.isCollectionBusy,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = colorPrimary,
            )
        }
    }
}

/**
 * Shows the interrupted operation's message with a continue button, changing both the text and the
 * button depending on whether the transport is ready.
 */
@Composable
private fun InterruptedOperationPanel(
    message: String,
    transportReady: Boolean,
    onContinue: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = if (transportReady) {
                message
            } else {
                // When the transport is not ready, the raw message is passed as a format argument
                // into the waiting-for-connection string instead of being shown alone.
                stringResource(
                    id = R.string.program_options_waiting_for_connection,
                    message,
                )
            },
            modifier = Modifier.weight(1f),
            color = errorColour,
        )
        // The button is disabled while the transport is not ready, so ContinueInterrupted can only
        // be sent once a connection is available.
        Button(
            onClick = onContinue,
            enabled = transportReady,
        ) {
            Text(text = stringResource(id = R.string.program_options_continue))
        }
    }
}
