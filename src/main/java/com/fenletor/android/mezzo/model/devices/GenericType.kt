/*
 * Maps integer generic-type codes to named values. getByCode hands all values and UNKNOWN as the
 * fallback to the shared fromCode helper.
 */
package com.fenletor.android.mezzo.model.devices

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum
import com.fenletor.android.mezzo.utils.interfaces.fromCode

enum class GenericType(override val uniqueCode: Int) :
    UniqueCodeEnum {

    /**
     * The codes are not contiguous: 0x0A–0x0E, 0x19–0x1F and others are unused.
     */
    UNKNOWN(0x00),
    GENERIC_CONTROLLER(0x01),
    STATIC_CONTROLLER(0x02),
    AV_CONTROL_POINT(0x03),
    DISPLAY(0x04),
    NETWORK_EXTENDER(0x05),
    APPLIANCE(0x06),
    SENSOR_NOTIFICATION(0x07),
    THERMOSTAT(0x08),
    WINDOW_COVERING(0x09),
    REPEATER_SLAVE(0x0F),
    SWITCH_BINARY(0x10),
    SWITCH_MULTILEVEL(0x11),
    SWITCH_REMOTE(0x12),
    SWITCH_TOGGLE(0x13),
    ZIP_GATEWAY(0x14),
    ZIP_NODE(0x15),
    VENTILATION(0x16),
    SECURITY_PANEL(0x17),
    WALL_CONTROLLER(0x18),
    SENSOR_BINARY(0x20),
    SENSOR_MULTILEVEL(0x21),
    METER_PULSE(0x30),
    METER(0x31),
    ENTRY_CONTROL(0x40),
    SEMI_INTEROPERABLE(0x50),
    SENSOR_ALARM(0xA1),
    NON_INTEROPERABLE(0xFF);

    companion object {
        /**
         * Lets Java callers use GenericType.getByCode without going through Companion.
         */
        @JvmStatic
        fun getByCode(code: Int) =
            fromCode(values(), code, UNKNOWN)
    }
}
