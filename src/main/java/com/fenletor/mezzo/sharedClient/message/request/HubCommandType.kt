/*
 * Request command types, each holding the numeric code the hub expects.
 */
package com.fenletor.mezzo.sharedClient.message.request

enum class HubCommandType(val code: Int) {
    Z_WAVE(0x44),
    PROGRAM_OPTION_GET(0x41),
    PROGRAM_OPTION_SET(0x42)
}
