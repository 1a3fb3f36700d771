/*
 * Maps device type codes 0 to 11 to device kinds, with 0 as UNKNOWN and 10 as MOBILE_PHONE;
 * getByCode throws ParseException for any other code, such as 12.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class DeviceType(val code: Int) {

    UNKNOWN(0),
    PIR(1),
    GLASS_BREAK(2),
    REED_SWITCH(3),
    SMOKE_ALARM(4),
    KEY(5),
    ENVIRONMENTAL_SENSOR(6),
    PANIC_BUTTON(7),
    FOUR_BUTTON_KEY(8),
    DEMENTIA(9),
    MOBILE_PHONE(10),
    INTERCOM(11);

    companion object {

        fun getByCode(code: Int) : DeviceType = values().find{ it.code == code}
            ?: throw ParseException("Could not get Device Type from code: $code")
    }
}
