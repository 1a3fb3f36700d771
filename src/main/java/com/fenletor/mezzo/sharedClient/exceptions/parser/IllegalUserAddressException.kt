/*
 * Declares a direct MezzoCoreException subtype, so a ParseException handler does not receive it.
 */
package com.fenletor.mezzo.sharedClient.exceptions.parser

import com.fenletor.mezzo.sharedClient.exceptions.MezzoCoreException

class IllegalUserAddressException(message: String = ""): MezzoCoreException(message)
