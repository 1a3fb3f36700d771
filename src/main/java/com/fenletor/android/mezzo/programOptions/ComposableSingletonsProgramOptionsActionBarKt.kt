/*
 * Holds five fixed composable lambdas. Three render ProgramOptionsActionBar with different
 * previewState arguments. Two render ProgramOptionsActionButton, enabled and disabled. Every
 * onAction and onClick handler is empty.
 */
package com.fenletor.android.mezzo.programOptions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable lambda singletons used by the program options action bar previews.
 */
object ComposableSingletonsProgramOptionsActionBarKt {
    /**
     * Baseline bar built from previewState defaults, so the two lambdas below differ from it by
     * one flag each.
     */
    @JvmField
    internal val lambda1: @Composable () -> Unit = {
        ProgramOptionsActionBar(
            state = previewState(),
            onAction = {},
        )
    }

    /**
     * Only canWriteDevice is overridden.
     */
    @JvmField
    internal val lambda2: @Composable () -> Unit = {
        ProgramOptionsActionBar(
            state = previewState(
                canWriteDevice = true,
            ),
            onAction = {},
        )
    }

    @JvmField
    internal val lambda3: @Composable () -> Unit = {
        ProgramOptionsActionBar(
            state = previewState(titled = true),
            onAction = {},
        )
    }

    /**
     * Paired with the next lambda: the same button with only enabled flipped, using a bare
     * Modifier.
     */
    @JvmField
    internal val lambda4: @Composable () -> Unit = {
        ProgramOptionsActionButton(
            text = "Submit",
            enabled = true,
            modifier = Modifier,
            onClick = {},
        )
    }

    @JvmField
    internal val lambda5: @Composable () -> Unit = {
        ProgramOptionsActionButton(
            text = "Submit",
            enabled = false,
            modifier = Modifier,
            onClick = {},
        )
    }
}
