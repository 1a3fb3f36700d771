/*
 * Hands ProgramOptionFormat the characters 0, 1 and 2 together with the single count.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

class Enum0to2Format: ProgramOptionFormat("012", single)
