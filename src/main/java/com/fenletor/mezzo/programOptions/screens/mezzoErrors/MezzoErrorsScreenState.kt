/*
 * Snapshot the errors screen renders: a loading flag plus the current error list.
 */
package com.fenletor.mezzo.programOptions.screens.mezzoErrors

import com.fenletor.mezzo.programOptions.data.Error

internal data class MezzoErrorsScreenState(
    val isInProgress: Boolean,
    val errors: List<Error>
)
