/*
 * Holds one immutable snapshot of the option fields, any interrupted operation and error message,
 * and boolean flags for busy, submitting, transport-ready and submit-allowed states.
 */
package com.fenletor.android.mezzo.programOptions

import com.dradetia.programoptions.model.InterruptedProgramOptionOperation
import com.dradetia.programoptions.model.ProgramOptionFieldState

data class ProgramOptionsUiState(
    val fields: List<ProgramOptionFieldState>,
    val interruptedOperation: InterruptedProgramOptionOperation?,
    val errorMessage: String?,
    val isCollectionBusy: Boolean,
    val isSubmitting: Boolean,
    val isTransportReady: Boolean,
    val canSubmit: Boolean,
)
