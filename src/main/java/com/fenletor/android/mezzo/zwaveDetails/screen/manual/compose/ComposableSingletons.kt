/*
 * Holds six fixed composable lambdas for the Z-Wave manual configuration parameters screen. Two
 * are row content that show the localized get and set labels, and one renders snackbar data with
 * MezzoSnackbar. The other three each build a full-size Scaffold around
 * ZwManualConfigParamsScreen, using the initial state and callbacks that do nothing. They differ
 * only in the state flag they turn on.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.manual.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.zwaveDetails.screen.manual.mvi.ZwManualConfigParamsState
import com.fenletor.mezzo.sharedAndroidUI.compose.snakbar.MezzoSnackbar

object `ComposableSingletons$ZwManualConfigParamsScreenKt` {

    /**
     * The RowScope receiver lets this text be placed in any slot that takes row content, such as a
     * button body.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.zw_config_params_get),
        )
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.zw_config_params_set),
        )
    }

    /**
     * The incoming SnackbarData is passed straight through, so the snackbar host chooses which
     * message is shown.
     */
    internal val lambda_3: @Composable (SnackbarData) -> Unit = { it: SnackbarData ->
        MezzoSnackbar(
            it,
        )
    }

    /**
     * remember keeps a single SnackbarHostState across recompositions, and the Scaffold's inner
     * padding is applied so the screen stays clear of its bars. All seven empty lambdas ignore the
     * user's actions.
     */
    internal val lambda_4: @Composable () -> Unit = {
        val snackbarHostState = remember { SnackbarHostState() }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
        ) { it ->
            ZwManualConfigParamsScreen(
                Modifier.padding(paddingValues = it),
                ZwManualConfigParamsState.initial(),
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                snackbarHostState,
            )
        }
    }

    /**
     * This matches lambda_4 except that showWarning is true.
     */
    internal val lambda_5: @Composable () -> Unit = {
        val snackbarHostState = remember { SnackbarHostState() }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
        ) { it ->
            ZwManualConfigParamsScreen(
                Modifier.padding(paddingValues = it),
                ZwManualConfigParamsState.initial().copy(showWarning = true),
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                snackbarHostState,
            )
        }
    }

    /**
     * This matches lambda_4 except that isLogsVisible is true.
     */
    internal val lambda_6: @Composable () -> Unit = {
        val snackbarHostState = remember { SnackbarHostState() }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
        ) { it ->
            ZwManualConfigParamsScreen(
                Modifier.padding(paddingValues = it),
                ZwManualConfigParamsState.initial().copy(isLogsVisible = true),
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                snackbarHostState,
            )
        }
    }
}
