package com.dradetia.programoptions.domain

/**
 * The answer of the hub to a single program option read or write.
 */
sealed interface ProgramOptionDeviceResult {
    data class Value(val value: String) : ProgramOptionDeviceResult

    data class Failure(val message: String) : ProgramOptionDeviceResult
}
