/*
 * Pairs the ten decimal digits with the caller's count.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

class DigitFormat(count: ProgramOptionFormatCount) : ProgramOptionFormat("0123456789", count)
