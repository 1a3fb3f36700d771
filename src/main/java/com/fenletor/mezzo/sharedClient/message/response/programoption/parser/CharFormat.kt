/*
 * Pairs the 52 ASCII letters, upper then lower case, with the caller's count.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

class CharFormat(count: ProgramOptionFormatCount) : ProgramOptionFormat("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", count)
