/*
 * Declares a direct MezzoCoreException subtype, placed outside the ParseException branch of the
 * hierarchy.
 */
package com.fenletor.mezzo.sharedClient.exceptions.parser

import com.fenletor.mezzo.sharedClient.exceptions.MezzoCoreException

class IncorrectPacketException(message: String = ""): MezzoCoreException(message)
