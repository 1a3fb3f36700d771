/*
 * Turns the domain screen state plus transport readiness into the UI state, deciding whether
 * submit is allowed.
 */
package com.fenletor.android.mezzo.programOptions

import com.dradetia.programoptions.domain.ProgramOptionValidator
import com.dradetia.programoptions.model.ProgramOptionsScreenState

fun ProgramOptionsScreenState.toUiState(isTransportReady: Boolean): ProgramOptionsUiState {
    val pendingFields = fields.filter { it.hasChange && it.definition.allowSet }
    // all() is true for an empty list, so canSubmit also requires at least one pending field; only
    // changed, settable fields are validated.
    val hasAllRequiredValid = pendingFields.all {
        ProgramOptionValidator.validate(it.definition, it.displayedValue).isValid
    }
    // Loading and reading both mark the collection busy and block submit.
    val isProcessing = isLoadingCollection || isReading
    return ProgramOptionsUiState(
        fields = fields,
        interruptedOperation = interruptedOperation,
        errorMessage = errorMessage,
        isCollectionBusy = isProcessing,
        isSubmitting = isSubmitting,
        isTransportReady = isTransportReady,
        canSubmit = !isProcessing && !isSubmitting &&
            pendingFields.isNotEmpty() && hasAllRequiredValid
    )
}
