/*
 * Holds one undecoded record value together with its position.
 */
package com.dradetia.programoptions.group

data class RawGroupProgramOptionRecord(
    val position: Int,
    val rawValue: String,
)
