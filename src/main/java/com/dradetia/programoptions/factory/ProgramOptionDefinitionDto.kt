/*
 * Decodes one option definition from a serialized payload and converts it to the domain model.
 * Snake_case keys map to fields through SerialName, and toModel turns the type string into an
 * enum, replaces absent values with an empty list and parses the bounds as numbers.
 */
package com.dradetia.programoptions.factory

import com.dradetia.programoptions.model.ProgramOptionDefinition
import com.dradetia.programoptions.model.ProgramOptionFieldType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys left out of the payload take these defaults: not required, not sensitive, gettable,
 * settable, not clearable. Fields with no default must be present for decoding to succeed.
 */
@Serializable
internal data class ProgramOptionDefinitionDto(
    val number: Int,
    @SerialName("display_number") val displayNumber: String,
    val position: Int,
    val title: String,
    val type: String,
    val default: String? = null,
    val values: List<String>? = null,
    val hint: String? = null,
    val required: Boolean = false,
    val min: String? = null,
    val max: String? = null,
    val regexp: String? = null,
    @SerialName("value_width") val valueWidth: Int? = null,
    val sensitive: Boolean = false,
    @SerialName("allow_get") val allowGet: Boolean = true,
    @SerialName("allow_set") val allowSet: Boolean = true,
    @SerialName("allow_clear") val allowClear: Boolean = false,
) {

    /**
     * Any type string other than the four listed throws IllegalStateException through error().
     * Bounds that don't parse become null, so "1.5" gives null while "10" gives 10L.
     */
    fun toModel() = ProgramOptionDefinition(
        number = number,
        displayNumber = displayNumber,
        position = position,
        title = title,
        type = when (type) {
            "text" -> ProgramOptionFieldType.TEXT
            "strings" -> ProgramOptionFieldType.STRINGS
            "inputs" -> ProgramOptionFieldType.INPUTS
            "switch" -> ProgramOptionFieldType.SWITCH
            else -> error("Unsupported Program Option field type $type")
        },
        defaultValue = default,
        values = values ?: emptyList(),
        hint = hint,
        required = required,
        min = min?.toLongOrNull(),
        max = max?.toLongOrNull(),
        regexp = regexp,
        sensitive = sensitive,
        allowGet = allowGet,
        allowSet = allowSet,
        allowClear = allowClear,
        valueWidth = valueWidth,
    )
}
