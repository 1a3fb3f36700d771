/*
 * Declares a MezzoCoreException subtype that sits beside ParseException, so a ParseException
 * handler does not catch it.
 */
package com.fenletor.mezzo.sharedClient.exceptions.parser

import com.fenletor.mezzo.sharedClient.exceptions.MezzoCoreException

class CRCException(message: String = ""): MezzoCoreException(message)
