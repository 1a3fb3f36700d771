/*
 * Converts core alarm-system data for a Z-Wave device into a serializable app model. fromCore
 * copies the membership flags and resolves the option code as a ZW_TWR wireless option. For
 * devices that can be added, it builds TWR type entries through createTwrData.
 */
package com.fenletor.android.mezzo.model.devices.zw

import com.fenletor.android.mezzo.model.types.WirelessOption
import com.fenletor.android.mezzo.model.types.WirelessType
import com.fenletor.mezzo_core.model.zw.SecurityTWRInfo
import com.fenletor.mezzo_core.model.zw.ZWaveMezzoAlarmSystemData
import java.io.Serializable

class ZWaveAlarmSystemData(
    var canBeAdded: Boolean,
    var isAdded: Boolean,
    var option: WirelessOption,
    var twrDataTypes: List<TwrAlarmSystemDataType>?
) : Serializable {

    companion object {

        @JvmStatic
        fun fromCore(data: ZWaveMezzoAlarmSystemData): ZWaveAlarmSystemData {
            return ZWaveAlarmSystemData(
                data.canBeAddedToMezzoAlarmSystem,
                data.isAddedToMezzoAlarmSystem,
                WirelessOption.getByCode(WirelessType.ZW_TWR, data.option),
                // TWR data is only built for devices that can join the alarm system
                if (data.canBeAddedToMezzoAlarmSystem) {
                    data.twrInfo.createTwrData()
                } else {
                    null
                }
            )
        }

        /**
         * Returns null when the info or its supportedTypes is null, and an empty list when there
         * are no supported types. wirelessType comes from the receiver, so every entry shares it.
         * Notification type, command class and events come from each supported type.
         */
        private fun SecurityTWRInfo?.createTwrData(): List<TwrAlarmSystemDataType>? {
            return this?.supportedTypes?.map {
                TwrAlarmSystemDataType(
                    wirelessType,
                    it.notificationType,
                    it.commandClass,
                    it.eventTypes.toList(),
                )
            }
        }
    }

}
