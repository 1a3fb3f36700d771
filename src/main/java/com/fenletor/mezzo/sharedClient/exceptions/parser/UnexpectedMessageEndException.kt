/*
 * Declares a ParseException subtype that carries an optional message defaulting to empty.
 */
package com.fenletor.mezzo.sharedClient.exceptions.parser

class UnexpectedMessageEndException(message: String = ""): ParseException(message)
