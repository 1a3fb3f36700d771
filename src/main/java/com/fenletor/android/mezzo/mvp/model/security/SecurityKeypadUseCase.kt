/*
 * Turns a keypad command string into an arm or disarm request on the socket requester. Only a
 * leading 'A' selects arming. Both paths strip every non-digit before sending.
 */
package com.fenletor.android.mezzo.mvp.model.security

import com.fenletor.android.mezzo.api.requester.core.ICoreSocketRequester

class SecurityKeypadUseCase(
    private val requester: ICoreSocketRequester,
) {
    fun processCommand(command: String) {
        // For example, "A12#" sends arm("12"), "12#" sends disarm("12"), and an empty command
        // sends disarm("").
        if (command.startsWith(ARM_COMMAND_START)) {
            processArm(command.filterCommand())
        } else {
            processDisarm(command.filterCommand())
        }
    }

    private fun processArm(command: String) {
        requester.arm(command.removePrefix(ARM_COMMAND_START.toString()))
    }

    private fun processDisarm(command: String) {
        requester.disarm(command)
    }

    companion object {
        const val ARM_COMMAND_START = 'A'

        // Keeps only the digits of the command.
        fun String.filterCommand(): String = filter { Character.isDigit(it) }
    }
}
