/*
 * Hands ProgramOptionFormat the characters 0 to 3 together with the single count.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

class Enum0to3Format: ProgramOptionFormat("0123", single)
