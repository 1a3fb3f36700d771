/*
 * Stores preview bodies as reusable composable lambdas, each drawing one program options component
 * from preview data with an empty callback, so the preview ignores input.
 */
package com.fenletor.android.mezzo.programOptions

import androidx.compose.runtime.Composable
import com.dradetia.programoptions.model.ProgramOptionFieldType
import com.dradetia.programoptions.model.ProgramOptionLoadStatus

internal object ComposableSingletonsProgramOptionsPreviewsKt {
    internal val lambda_1: @Composable () -> Unit = {
        ProgramOptionField(previewField(), {})
    }

    /**
     * A switch-type field with value "1", showing the switch with a set value.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ProgramOptionField(
            previewField(
                type = ProgramOptionFieldType.SWITCH,
                value = "1"
            ),
            {}
        )
    }

    /**
     * The same switch as lambda_2 but in LOADING status, to show the loading look beside it.
     */
    internal val lambda_3: @Composable () -> Unit = {
        ProgramOptionField(
            previewField(
                loadStatus = ProgramOptionLoadStatus.LOADING,
                type = ProgramOptionFieldType.SWITCH,
                value = "1"
            ),
            {}
        )
    }

    /**
     * Copies the preview state with only isSaving turned on, rendering the bar while saving.
     */
    internal val lambda_4: @Composable () -> Unit = {
        ProgramOptionsActionBar(previewState().copy(isSaving = true), {})
    }
}
