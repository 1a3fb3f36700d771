/*
 * Hands ProgramOptionFormat the characters 0 to 4 together with the single count.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

class Enum0to4Format: ProgramOptionFormat("01234", single)
