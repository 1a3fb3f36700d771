/*
 * Chooses the feedback shown after a submit: success only when no settable change is still pending
 * and nothing was interrupted, otherwise an error text.
 */
package com.fenletor.android.mezzo.programOptions

import com.dradetia.programoptions.model.ProgramOptionFieldState
import com.dradetia.programoptions.model.ProgramOptionsScreenState
import com.fenletor.android.mezzo.R
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

internal fun ProgramOptionsScreenState.submitFeedbackMessage(): UiText {
    // Read-only and unchanged fields are ignored, so their errors never reach the message.
    val changedFields = fields.filter { it.hasChange && it.definition.allowSet }
    if (changedFields.isEmpty() && interruptedOperation == null) {
        return UiText.StringResource(R.string.program_options_submit_success)
    }

    val fieldMessage = changedFields.firstNotNullOfOrNull(ProgramOptionFieldState::errorMessage)
    // Fallback order is the first such field's error in list order, then the interrupted
    // operation's message, then the screen's message.
    val message = fieldMessage ?: interruptedOperation?.message ?: errorMessage
    return if (message != null) {
        UiText.DynamicString(message)
    } else {
        UiText.StringResource(R.string.program_options_submit_error)
    }
}
