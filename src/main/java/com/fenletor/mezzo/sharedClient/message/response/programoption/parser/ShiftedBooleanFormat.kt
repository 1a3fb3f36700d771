/*
 * A format with the single count whose only allowed characters are 1 and 2.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

internal class ShiftedBooleanFormat: ProgramOptionFormat("12", single)
