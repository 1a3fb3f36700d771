package com.dradetia.programoptions.group

/**
 * Readiness state of a Group Program Option's value layout.
 */
public enum class GroupProgramOptionReadiness {
    /**
     * Given to record-shaped groups and to the memberless status-sync groups.
     */
    NOT_PROGRAM_OPTION_VALUES,
    SOURCE_VERIFIED,
    BLOCKED_LAYOUT_MISMATCH,
    BLOCKED_VARIABLE_LENGTH,
}
