/*
 * Builds a format from an empty character string and the caller's count.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

class AnyCharacterFormat(count: ProgramOptionFormatCount) : ProgramOptionFormat("", count)
