/*
 * Maps device group codes 0 (KEYS) and 1 (DETECTORS) to enum values; getByCode throws
 * ParseException for any other code.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class DeviceGroupType(val code: Int) {

    KEYS(0),
    DETECTORS(1);

    companion object {
        fun getByCode(code: Int) : DeviceGroupType
                = values().find { it.code == code } ?: throw ParseException("Could not get Device Group Type from code: $code")
    }
}
