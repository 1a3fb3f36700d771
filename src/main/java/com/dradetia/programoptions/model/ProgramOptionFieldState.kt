/*
 * Holds one option's device value beside a user edit, with its load status and error.
 */
package com.dradetia.programoptions.model

data class ProgramOptionFieldState(
    val definition: ProgramOptionDefinition,
    val deviceValue: String? = null,
    val editedValue: String? = null,
    val isEdited: Boolean = false,
    val status: ProgramOptionLoadStatus = ProgramOptionLoadStatus.PENDING,
    val errorMessage: String? = null,
) {
    /**
     * While edited, shows the edit even if it is null; otherwise shows the device value.
     */
    val displayedValue: String?
        get() = if (isEdited) editedValue else deviceValue

    /**
     * Compares through the normalizer, so an edit equivalent to the device value is not a change.
     */
    val hasChange: Boolean
        get() = isEdited && !ProgramOptionValueNormalizer.equivalent(
            definition,
            editedValue,
            deviceValue,
        )

    /**
     * Only applies to settable options that have a default or can be cleared; compares the shown
     * value with that default.
     */
    fun isDifferentFromDefault(): Boolean =
        definition.allowSet &&
            (definition.defaultValue != null || definition.allowClear) &&
            !ProgramOptionValueNormalizer.equivalent(
                definition,
                displayedValue,
                definition.defaultValue,
            )
}
