/*
 * Hands ProgramOptionFormat the digits 0 to 9 and the uppercase letters A to F, with the count
 * chosen by the caller.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

class HexFormat(count: ProgramOptionFormatCount) : ProgramOptionFormat("0123456789ABCDEF", count)
