package com.fenletor.mezzo_core.constants.program_options

/**
 * A value of a program option as the hub stores it.
 */
interface ProgramOption {
    val rawValue: Int
}
