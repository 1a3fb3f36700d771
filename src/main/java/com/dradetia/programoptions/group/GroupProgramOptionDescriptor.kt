/*
 * Holds one group program option's shape, member program option numbers, readiness and optional
 * note.
 */
package com.dradetia.programoptions.group

data class GroupProgramOptionDescriptor(
    val number: Int,
    val shape: GroupProgramOptionShape,
    val programOptionNumbers: List<Int>,
    val readiness: GroupProgramOptionReadiness,
    val note: String? = null,
) {
    /**
     * Requires both PROGRAM_OPTION_VALUES shape and SOURCE_VERIFIED readiness; either one alone
     * gives false.
     */
    val isCollectionReadCandidate: Boolean
        get() = shape == GroupProgramOptionShape.PROGRAM_OPTION_VALUES &&
            readiness == GroupProgramOptionReadiness.SOURCE_VERIFIED
}
