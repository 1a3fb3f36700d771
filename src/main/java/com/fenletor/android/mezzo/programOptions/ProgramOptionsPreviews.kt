/*
 * Builds Compose previews of the program options screen and its parts in fixed states: loading,
 * changed, field failure, submitting, collection error and empty, plus standalone input, switch
 * and action bar. Each screen preview gets a state from previewState, which wraps one field from
 * previewField. It then changes flags with copy and passes the result to ProgramOptionsPreview,
 * which themes the screen and gives it a remembered snackbar host and a no-op intent handler.
 * Component previews call the component directly inside MezzoTheme with no-op callbacks.
 */
package com.fenletor.android.mezzo.programOptions

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.dradetia.programoptions.model.ProgramOptionDefinition
import com.dradetia.programoptions.model.ProgramOptionFieldState
import com.dradetia.programoptions.model.ProgramOptionFieldType
import com.dradetia.programoptions.model.ProgramOptionLoadStatus
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme

@Preview(name = "Program options loading", showBackground = true)
@Composable
private fun LoadingProgramOptionsPreview() {
    // copy keeps the single loaded field and isLoaded true, so this state holds loaded content and
    // isLoading at once.
    ProgramOptionsPreview(
        state = previewState().copy(
            isLoading = true,
        ),
    )
}

@Preview(name = "Program options changed", showBackground = true)
@Composable
private fun EditedProgramOptionsPreview() {
    // The edited value "12" differs from the device value "30". hasChanges must be set on the
    // state by hand, because previewState always builds it as false.
    ProgramOptionsPreview(
        state = previewState(
            field = previewField(
                editedValue = "12",
                isEdited = true,
            ),
        ).copy(
            hasChanges = true,
        ),
    )
}

@Preview(name = "Program option failed", showBackground = true)
@Composable
private fun FailedProgramOptionPreview() {
    // The failure is set on the field only; the state still has isLoaded true and a null
    // globalErrorMessage.
    ProgramOptionsPreview(
        state = previewState(
            field = previewField(
                status = ProgramOptionLoadStatus.FAILED,
                errorMessage = "Unable to read program option",
            ),
        ),
    )
}

@Preview(name = "Program options submitting", showBackground = true)
@Composable
private fun SubmittingProgramOptionsPreview() {
    ProgramOptionsPreview(
        state = previewState().copy(
            isSubmitting = true,
        ),
    )
}

@Preview(name = "Program options collection error", showBackground = true)
@Composable
private fun CollectionErrorProgramOptionsPreview() {
    // Removing the fields and adding a global message separates this case from the empty preview
    // below, which has no fields and no message.
    ProgramOptionsPreview(
        state = previewState().copy(
            fields = emptyList(),
            globalErrorMessage = "Unable to load settings",
        ),
    )
}

@Preview(name = "Program options empty", showBackground = true)
@Composable
private fun EmptyProgramOptionsPreview() {
    ProgramOptionsPreview(
        state = previewState().copy(
            fields = emptyList(),
        ),
    )
}

@Preview(name = "Program option input", showBackground = true)
@Composable
private fun ProgramOptionFieldPreview() {
    MezzoTheme {
        ProgramOptionInputField(
            field = previewField(editedValue = "12", isEdited = true),
            onValueChange = {},
        )
    }
}

@Preview(name = "Program option switch", showBackground = true)
@Composable
private fun ProgramOptionSwitchFieldPreview() {
    MezzoTheme {
        // Type must be overridden to BOOLEAN because previewField defaults to TEXT; the device
        // value is still passed as the string "true".
        ProgramOptionSwitchField(
            field = previewField(
                deviceValue = "true",
                type = ProgramOptionFieldType.BOOLEAN,
            ),
            onCheckedChange = {},
        )
    }
}

@Preview(name = "Program option switch loading", showBackground = true)
@Composable
private fun LoadingProgramOptionSwitchFieldPreview() {
    MezzoTheme {
        // A null device value with LOADING status gives a switch whose value has not been read
        // yet.
        ProgramOptionSwitchField(
            field = previewField(
                deviceValue = null,
                status = ProgramOptionLoadStatus.LOADING,
                type = ProgramOptionFieldType.BOOLEAN,
            ),
            onCheckedChange = {},
        )
    }
}

@Preview(name = "Program options action bar", showBackground = true)
@Composable
private fun ProgramOptionsActionBarPreview() {
    MezzoTheme {
        ProgramOptionsActionBar(
            state = previewState(),
            onAction = {},
        )
    }
}

@Composable
private fun ProgramOptionsPreview(
    state: ProgramOptionsUiState,
) {
    MezzoTheme {
        // remember keeps one SnackbarHostState across recompositions instead of creating a new one
        // each time.
        val snackbarHostState = remember { SnackbarHostState() }
        NativeProgramOptionsScreen(
            state = state,
            snackbarHostState = snackbarHostState,
            onIntent = {},
        )
    }
}

/**
 * Returns an idle, loaded, unchanged state with exactly one field and no messages; callers vary it
 * with copy.
 */
private fun previewState(
    field: ProgramOptionFieldState = previewField(),
): ProgramOptionsUiState = ProgramOptionsUiState(
    fields = listOf(field),
    actionMessage = null,
    globalErrorMessage = null,
    isLoading = false,
    isSubmitting = false,
    isLoaded = true,
    hasChanges = false,
)

/**
 * By default this is a loaded, unedited TEXT field whose device and default values are both "30",
 * with maxLength 3. Each parameter overrides one of these.
 */
private fun previewField(
    editedValue: String? = null,
    isEdited: Boolean = false,
    status: ProgramOptionLoadStatus = ProgramOptionLoadStatus.LOADED,
    errorMessage: String? = null,
    type: ProgramOptionFieldType = ProgramOptionFieldType.TEXT,
    deviceValue: String? = "30",
): ProgramOptionFieldState = ProgramOptionFieldState(
    definition = ProgramOptionDefinition(
        sdkId = 1,
        key = "1",
        optionId = 1,
        titleKey = "Entry delay",
        type = type,
        defaultValue = "30",
        maxLength = 3,
    ),
    deviceValue = deviceValue,
    editedValue = editedValue,
    isEdited = isEdited,
    loadStatus = status,
    errorMessage = errorMessage,
)
