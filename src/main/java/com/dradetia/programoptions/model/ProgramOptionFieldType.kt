/*
 * A serializable enum naming the kinds of input field an option can use.
 */
package com.dradetia.programoptions.model

import kotlinx.serialization.Serializable

@Serializable
enum class ProgramOptionFieldType {
    TEXT,
    SWITCH,
    STRINGS,
    INPUTS,
}
