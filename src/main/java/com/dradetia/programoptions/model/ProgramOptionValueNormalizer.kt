/*
 * Pads digit-only values with leading zeros up to the definition's valueWidth before comparing, so
 * "7" and "007" match; with allowClear, null and empty also match.
 */
package com.dradetia.programoptions.model

object ProgramOptionValueNormalizer {
    fun normalize(definition: ProgramOptionDefinition, rawValue: String?): String? {
        if (rawValue.isNullOrEmpty()) return rawValue
        val width = definition.valueWidth ?: return rawValue
        // Non-digit or over-wide input passes through as is: width 3 leaves "12a" and "1234"
        // unchanged.
        if (!rawValue.all(Char::isDigit) || rawValue.length > width) return rawValue
        return rawValue.padStart(width, '0')
    }

    fun equivalent(
        definition: ProgramOptionDefinition,
        first: String?,
        second: String?,
    ): Boolean {
        val normalizedFirst = normalize(definition, first)
        val normalizedSecond = normalize(definition, second)
        if (definition.allowClear && normalizedFirst.isNullOrEmpty() && normalizedSecond.isNullOrEmpty()) {
            return true
        }
        return normalizedFirst == normalizedSecond
    }
}
