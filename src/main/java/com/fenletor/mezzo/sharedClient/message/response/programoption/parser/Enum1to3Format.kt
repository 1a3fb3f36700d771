/*
 * Hands ProgramOptionFormat the characters 1, 2 and 3 together with the single count.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

class Enum1to3Format: ProgramOptionFormat("123", single)
