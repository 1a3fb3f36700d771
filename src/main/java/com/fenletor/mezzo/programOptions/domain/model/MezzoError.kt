package com.fenletor.mezzo.programOptions.domain.model

/**
 * One error that the hub reports, by its two-character code.
 */
data class MezzoError(val code: String)
