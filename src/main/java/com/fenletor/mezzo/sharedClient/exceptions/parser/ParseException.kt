/*
 * Declares an open MezzoCoreException subtype that three types in this package extend.
 */
package com.fenletor.mezzo.sharedClient.exceptions.parser

import com.fenletor.mezzo.sharedClient.exceptions.MezzoCoreException

open class ParseException(message: String = ""): MezzoCoreException(message)
