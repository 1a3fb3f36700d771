/*
 * Describes a load or submit that stopped partway, listing the numbers whose outcome is uncertain.
 */
package com.dradetia.programoptions.model

data class InterruptedProgramOptionOperation(
    val kind: ProgramOptionOperationKind,
    val uncertainNumbers: Set<Int>,
    val message: String,
)
