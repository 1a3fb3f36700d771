/*
 * A fixed program-option set request addressed to user 1, with constant data.
 */
package com.fenletor.mezzo.sharedClient.message.request

object FactoryDefaultCommand : Command(
        1,
        HubCommandType.PROGRAM_OPTION_SET,
        "P2000E0E"
)
