/*
 * Declares a ParseException subtype, so any ParseException handler also receives it.
 */
package com.fenletor.mezzo.sharedClient.exceptions.parser

class IllegalCharacterException(message: String = ""): ParseException(message)
