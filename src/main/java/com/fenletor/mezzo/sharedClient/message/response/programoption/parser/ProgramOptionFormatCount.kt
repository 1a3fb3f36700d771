/*
 * Sealed, so the only variants are Strict and UpTo, and each holds just an Int count.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

sealed class ProgramOptionFormatCount(val count: Int) {
    class Strict(count: Int): ProgramOptionFormatCount(count)
    class UpTo(count: Int): ProgramOptionFormatCount(count)
}
