/*
 * Lists notification categories, each carrying an integer code exposed through UniqueCodeEnum;
 * UNKNOWN is declared first but carries the largest code.
 */
package com.fenletor.android.mezzo.model.devices.zw.notification

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class ZWaveNotificationType(override val uniqueCode: Int) :
    UniqueCodeEnum {
    UNKNOWN(255),
    SMOKE_ALARM(1),
    CO_ALARM(2),
    CO2_ALARM(3),
    HEAT_ALARM(4),
    WATER_ALARM(5),
    ACCESS_CONTROL(6),
    HOME_SECURITY(7),
    POWER_MANAGEMENT(8),
    SYSTEM(9),
    EMERGENCY_ALARM(10),
    CLOCK(11),
    APPLIANCE(12),
    HOME_HEALTH(13);

}
