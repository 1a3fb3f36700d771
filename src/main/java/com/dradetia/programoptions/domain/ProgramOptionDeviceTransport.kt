package com.dradetia.programoptions.domain

import com.dradetia.programoptions.group.GroupProgramOptionResult

/**
 * Reads and writes program options on the hub. set answers with the value the hub acknowledged.
 */
interface ProgramOptionDeviceTransport {
    suspend fun get(number: Int): ProgramOptionDeviceResult

    suspend fun set(number: Int, value: String): ProgramOptionDeviceResult

    suspend fun getGroup(number: Int): GroupProgramOptionResult
}
