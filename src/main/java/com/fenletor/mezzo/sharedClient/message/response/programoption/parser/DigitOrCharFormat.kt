/*
 * Pairs the digits 0-9 and all 52 ASCII letters with the caller's count.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

class DigitOrCharFormat(count: ProgramOptionFormatCount) :
    ProgramOptionFormat("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", count)
