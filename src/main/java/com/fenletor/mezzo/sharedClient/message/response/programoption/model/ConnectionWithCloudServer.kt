/*
 * Maps cloud server connection codes 0 to 6 to UDP or TCP over both, Ethernet or cellular, with 3
 * as NO_CONNECTION; getByCode throws ParseException for other codes, such as 7 or -1.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class ConnectionWithCloudServer(val code: Int) {

    UDP_BOTH(0),
    UDP_ETHERNET(1),
    UDP_CELLULAR(2),
    NO_CONNECTION(3),
    TCP_BOTH(4),
    TCP_ETHERNET(5),
    TCP_CELLULAR(6);

    companion object {

        fun getByCode(code: Int) : ConnectionWithCloudServer
                = values().find { it.code == code } ?: throw ParseException("Could not get Cloud Server Connection value from code: $code")
    }
}
