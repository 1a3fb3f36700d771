/*
 * Declares a direct MezzoCoreException subtype, which a ParseException catch block would not
 * reach.
 */
package com.fenletor.mezzo.sharedClient.exceptions.parser

import com.fenletor.mezzo.sharedClient.exceptions.MezzoCoreException

class UnknownBinaryCommandException(message: String = ""): MezzoCoreException(message)
