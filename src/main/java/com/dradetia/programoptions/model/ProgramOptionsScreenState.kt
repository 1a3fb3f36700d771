/*
 * Holds one immutable snapshot of the program options screen: the loaded collection and its
 * fields, flags for loading, reading and submitting, and any error.
 */
package com.dradetia.programoptions.model

data class ProgramOptionsScreenState(
    val collectionName: String,
    val collectionVersion: String? = null,
    val fields: List<ProgramOptionFieldState> = emptyList(),
    val isLoadingCollection: Boolean = false,
    val isReading: Boolean = false,
    val isSubmitting: Boolean = false,
    val interruptedOperation: InterruptedProgramOptionOperation? = null,
    val errorMessage: String? = null,
)
