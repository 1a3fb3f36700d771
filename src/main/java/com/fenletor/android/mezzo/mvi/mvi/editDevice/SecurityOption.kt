/*
 * Maps each detector security mode to a numeric code from WirelessOptions, plus title and
 * description string resources for display. The companion turns a nullable WirelessOption into one
 * of these entries so screens can show matching labels. NO_OPTION covers both a missing value and
 * the pendant options, which have no detector mode here.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

import androidx.annotation.StringRes
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.types.WirelessOption
import com.fenletor.mezzo_core.constants.wireless.WirelessOptions

/**
 * code holds the WirelessOptions constant for the entry; title and description are string resource
 * ids, not text.
 */
enum class SecurityOption(val code: Int, @StringRes val title: Int, @StringRes val description: Int) {
    /**
     * The only entry whose code does not come from WirelessOptions; it uses -1 instead.
     */
    NO_OPTION(-1,
        R.string.device_option_no_option, R.string.device_option_description_no_option),

    ALARM_DEFAULT(
        WirelessOptions.OPTION_R_DETECTOR_ALARM,
        R.string.device_option_alarm,
        R.string.device_option_description_alarm
    ),

    PERIMETER(
        WirelessOptions.OPTION_R_DETECTOR_HOME,
        R.string.device_option_home,
        R.string.device_option_description_home
    ),

    FIRE24(WirelessOptions.OPTION_R_DETECTOR_FIRE_24, R.string.device_option_fire, R.string.device_option_description_fire),

    CHIME(WirelessOptions.OPTION_R_DETECTOR_CHIME, R.string.device_option_chime, R.string.device_option_description_chime),

    ALARM_CHIME(WirelessOptions.OPTION_R_DETECTOR_ALARM_CHIME, R.string.device_option_alarm_chime,
        R.string.device_option_description_alarm_chime),

    SILENT_ALARM(WirelessOptions.OPTION_R_DETECTOR_SILENT, R.string.device_option_silent, R.string.device_option_description_silent),

    NO_ALARM(WirelessOptions.OPTION_NO_ALARM, R.string.device_option_no_alarm, R.string.device_option_description_no_alarm),
    ;


    companion object {
        /**
         * Find options by wireless option
         * @param option WirelessOption value
         * @return SecurityOption enum value
         */
        fun fromWirelessOption(option: WirelessOption?): SecurityOption {
            // The when has no else branch, so adding a WirelessOption value stops compilation
            // until it is mapped here; for example, SENSOR_HOME yields PERIMETER.
            return when (option) {
                null -> NO_OPTION
                WirelessOption.SENSOR_ALARM -> ALARM_DEFAULT
                WirelessOption.SENSOR_HOME -> PERIMETER
                WirelessOption.SENSOR_FIRE24 -> FIRE24
                WirelessOption.SENSOR_CHIME -> CHIME
                WirelessOption.SENSOR_ALARM_CHIME -> ALARM_CHIME
                WirelessOption.SENSOR_SILENT -> SILENT_ALARM
                WirelessOption.SENSOR_NO_ALARM -> NO_ALARM
                WirelessOption.PENDANT_PANIC,
                WirelessOption.PENDANT_DURESS,
                WirelessOption.PENDANT_MEDIC,
                WirelessOption.PENDANT_BELL,
                WirelessOption.PENDANT_NO_PANIC -> NO_OPTION
            }
        }
    }

}
