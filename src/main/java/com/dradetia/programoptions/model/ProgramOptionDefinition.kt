/*
 * Holds an immutable description of one program option, with its numbering, title, field type,
 * default, allowed values, numeric and pattern limits, and flags for reading, writing and clearing
 * it.
 */
package com.dradetia.programoptions.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer lets properties with defaults here be absent when decoding, in which
 * case they take those defaults.
 */
@Serializable
data class ProgramOptionDefinition(
    val number: Int,
    val displayNumber: String,
    val position: Int,
    val title: String,
    val type: ProgramOptionFieldType,
    val defaultValue: String?,
    val values: List<String> = emptyList(),
    val hint: String? = null,
    val required: Boolean = false,
    val min: Long? = null,
    val max: Long? = null,
    val regexp: String? = null,
    val sensitive: Boolean = false,
    val allowGet: Boolean = true,
    val allowSet: Boolean = true,
    val allowClear: Boolean = false,
    val valueWidth: Int? = null,
)
