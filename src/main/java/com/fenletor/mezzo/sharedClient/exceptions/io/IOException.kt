/*
 * Declares an open subtype of MezzoCoreException that roots the socket exceptions and shadows the
 * JDK IOException name.
 */
package com.fenletor.mezzo.sharedClient.exceptions.io

import com.fenletor.mezzo.sharedClient.exceptions.MezzoCoreException

open class IOException(message: String = ""): MezzoCoreException(message)
