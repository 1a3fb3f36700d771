/*
 * Pairs the ten digits plus a dot with the caller's count.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

class DigitOrDotFormat(count: ProgramOptionFormatCount) : ProgramOptionFormat("0123456789.", count)
