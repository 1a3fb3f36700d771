/*
 * Validates a raw option value against its definition and returns the message of the first rule it
 * breaks. The checks run in a fixed order: empty value, type, regexp, then range. Each later check
 * therefore only sees a value that passed the earlier ones.
 */
package com.dradetia.programoptions.domain

import com.dradetia.programoptions.model.ProgramOptionDefinition
import com.dradetia.programoptions.model.ProgramOptionFieldType

/**
 * The outcome of one check; message is set only when isValid is false.
 */
data class ProgramOptionValidationResult(
    val isValid: Boolean,
    val message: String? = null,
)

/**
 * Checks a value against its definition: required, the type (a switch is "0" or "1", a strings
 * option is an index into values), the regexp and the min..max range.
 */
object ProgramOptionValidator {
    private val VALID = ProgramOptionValidationResult(isValid = true)

    fun validate(definition: ProgramOptionDefinition, rawValue: String?): ProgramOptionValidationResult {
        // Null and empty are treated alike. An empty value that is not required passes, because
        // every other check is skipped.
        if (rawValue.isNullOrEmpty()) {
            return if (definition.required) invalid("${definition.title} is required") else VALID
        }
        when (definition.type) {
            ProgramOptionFieldType.SWITCH ->
                if (rawValue != "0" && rawValue != "1") return invalid("${definition.title} must be on or off")
            ProgramOptionFieldType.STRINGS ->
                if (rawValue.toIntOrNull() !in definition.values.indices) {
                    return invalid("${definition.title} must be one of ${definition.values.joinToString()}")
                }
            ProgramOptionFieldType.TEXT, ProgramOptionFieldType.INPUTS -> Unit
        }
        definition.regexp?.let { pattern ->
            if (!Regex(pattern).matches(rawValue)) return invalid("${definition.title} has an invalid format")
        }
        val min = definition.min
        val max = definition.max
        if (min != null || max != null) {
            // Once either bound is set, any value that is not a whole number fails here, for
            // example "3.5".
            val number = rawValue.toLongOrNull() ?: return invalid("${definition.title} must be a whole number")
            // Both bounds are inclusive: with min 5 and max 10, "10" passes and "11" gives "must
            // be between 5 and 10".
            if (min != null && number < min || max != null && number > max) {
                val range = if (min == null) "at most $max" else if (max == null) "at least $min" else "between $min and $max"
                return invalid("${definition.title} must be $range")
            }
        }
        return VALID
    }

    private fun invalid(message: String) = ProgramOptionValidationResult(isValid = false, message = message)
}
