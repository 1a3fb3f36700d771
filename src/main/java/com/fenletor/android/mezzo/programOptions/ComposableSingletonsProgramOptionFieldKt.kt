/*
 * Holds fixed composable lambdas that render program option fields. Each one lives in a single
 * object field, so it is built once and then shared. @JvmField exposes each one as a plain static
 * field. Seven of them point at lambdas defined elsewhere. Three build a field inline with
 * previewField and pass empty handlers, so user input never changes what is shown.
 */
package com.fenletor.android.mezzo.programOptions

import androidx.compose.runtime.Composable
import com.dradetia.programoptions.model.ProgramOptionFieldType
import com.dradetia.programoptions.model.ProgramOptionLoadStatus

/**
 * Composable lambda singletons used by the program option field previews.
 */
object ComposableSingletonsProgramOptionFieldKt {
    @JvmField
    internal val lambda1: @Composable () -> Unit = ProgramOptionFieldLambda1

    @JvmField
    internal val lambda2: @Composable () -> Unit = ProgramOptionFieldLambda3

    @JvmField
    internal val lambda3: @Composable () -> Unit = ProgramOptionFieldLambda4

    @JvmField
    internal val lambda4: @Composable () -> Unit = ProgramOptionFieldLambda5

    @JvmField
    internal val lambda5: @Composable () -> Unit = ProgramOptionFieldLambda6

    /**
     * Failed state: the FAILED status and an error message are combined, and FailedProgramOption
     * gets nothing else to react to.
     */
    @JvmField
    internal val lambda6: @Composable () -> Unit = {
        FailedProgramOption(
            field = previewField(
                loadStatus = ProgramOptionLoadStatus.FAILED,
                errorMessage = "Unable to read program option",
            ),
        )
    }

    /**
     * Editable required field whose text "30" lies inside the 0 to 255 range named by its hint.
     * onTextChange discards input, so the value stays fixed.
     */
    @JvmField
    internal val lambda7: @Composable () -> Unit = {
        EditableProgramOption(
            field = previewField(
                label = "12",
                editable = true,
                text = "30",
                required = true,
                hintText = "Enter value from 0 to 255",
            ),
            onTextChange = {},
        )
    }

    /**
     * STRINGS field with text "1" and a two-entry option list. Selections are ignored.
     */
    @JvmField
    internal val lambda8: @Composable () -> Unit = {
        SelectionField(
            field = previewField(
                type = ProgramOptionFieldType.STRINGS,
                text = "1",
                options = listOf("Disabled", "Enabled"),
                hintText = "Select option",
            ),
            onOptionSelected = {},
        )
    }

    @JvmField
    internal val lambda9: @Composable () -> Unit = ProgramOptionFieldLambda10

    @JvmField
    internal val lambda10: @Composable () -> Unit = ProgramOptionFieldLambda2
}
