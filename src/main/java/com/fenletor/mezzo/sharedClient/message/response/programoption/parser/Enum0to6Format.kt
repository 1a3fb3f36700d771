/*
 * Hands ProgramOptionFormat the characters 0 to 6 together with the single count.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

class Enum0to6Format: ProgramOptionFormat("0123456", single)
