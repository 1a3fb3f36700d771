/*
 * Declares a ParseException subtype whose optional message is passed unchanged through
 * ParseException to the root type.
 */
package com.fenletor.mezzo.sharedClient.exceptions.parser

class UnknownProgramOptionException(message: String = ""): ParseException(message)
