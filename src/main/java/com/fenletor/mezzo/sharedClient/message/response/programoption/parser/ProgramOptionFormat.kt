/*
 * Pairs an alphabet of allowed characters with a count rule, and subclasses fix both values.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

open class ProgramOptionFormat(val alphabet: String, val count: ProgramOptionFormatCount)
