/*
 * Possible outcomes of parsing one device record: a parsed record, an empty raw value, a failure
 * with a message, or an option number outside the handled ranges.
 */
package com.dradetia.programoptions.group

sealed interface GroupProgramOptionDeviceRecordParseResult {
    data class Value(val record: GroupProgramOptionDeviceRecord) : GroupProgramOptionDeviceRecordParseResult
    data object Empty : GroupProgramOptionDeviceRecordParseResult
    data class Failure(val message: String) : GroupProgramOptionDeviceRecordParseResult
    data object Unsupported : GroupProgramOptionDeviceRecordParseResult
}
