/*
 * Sound settings screen state: a busy flag, the volume level, and a checked state and description
 * for each of three voice switches.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.R
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

data class SoundSettingsState(
    val inProgress: Boolean,
    val volume: Volume,
    val voiceOnArmData: ItemData,
    val voiceOnAlarmData: ItemData,
    val allVoicesData: ItemData,
) {

    enum class Volume(val value: Int, val res: Int) {
        UNKNOWN(0, R.string.zwave_info_progress),
        LOW(1, R.string.settings_device_voice_low),
        MEDIUM(2, R.string.settings_device_voice_medium),
        HIGH(3, R.string.settings_device_voice_high)
        ;

        companion object {
            /**
             * Unmatched values fall back to UNKNOWN, so 2 gives MEDIUM while 5 or -1 gives
             * UNKNOWN.
             */
            fun fromValue(value: Int) = entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    data class ItemData(
        val isChecked: Boolean,
        val description: UiText,
    )
}
