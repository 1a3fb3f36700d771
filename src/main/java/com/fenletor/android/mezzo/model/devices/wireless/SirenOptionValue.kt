/*
 * Maps integer codes to siren behaviours on arming and supplies the string resources that display
 * each one. getByCode turns a stored code into a constant, and the two getters then pick its title
 * and subtitle text.
 */
package com.fenletor.android.mezzo.model.devices.wireless

import androidx.annotation.StringRes
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum
import com.fenletor.android.mezzo.utils.interfaces.fromCode
import java.io.Serializable

/**
 * Marked Serializable, so a value can sit inside Java-serialized objects. uniqueCode is the value
 * that getByCode matches against.
 */
enum class SirenOptionValue(override val uniqueCode: Int) : UniqueCodeEnum, Serializable {
    /**
     * UNKNOWN has no text of its own, so both getters give it the generic unknown string.
     */
    UNKNOWN(-1),
    CHIRP_STROBE_ON_ARM(0),
    NO_CHIRP_STROBE_ON_ARM(1),
    STROBE_ONLY_ON_ARM(2),
    CHIRP_ONLY_ON_ARM(3),
    RESET_OUTPUT(4),
    RADIO_SIREN_OFF(5);

    @StringRes
    fun getTitleRes(): Int =
        when (this) {
            CHIRP_STROBE_ON_ARM -> R.string.twr_edit_siren_chirp_strobe_title
            NO_CHIRP_STROBE_ON_ARM -> R.string.twr_edit_siren_no_chirp_and_strobe_title
            STROBE_ONLY_ON_ARM -> R.string.twr_edit_siren_strobe_title
            CHIRP_ONLY_ON_ARM -> R.string.twr_edit_siren_chirp_title
            RESET_OUTPUT -> R.string.twr_edit_siren_reset_title
            RADIO_SIREN_OFF -> R.string.twr_edit_siren_off_title
            else -> R.string.zw_notification_unknown
        }

    @StringRes
    fun getSubtitleRes(): Int =
        when (this) {
            CHIRP_STROBE_ON_ARM -> R.string.twr_edit_siren_chirp_strobe_subtitle
            NO_CHIRP_STROBE_ON_ARM -> R.string.twr_edit_siren_no_chirp_and_strobe_subtitle
            STROBE_ONLY_ON_ARM -> R.string.twr_edit_siren_strobe_subtitle
            CHIRP_ONLY_ON_ARM -> R.string.twr_edit_siren_chirp_subtitle
            RESET_OUTPUT -> R.string.twr_edit_siren_reset_subtitle
            RADIO_SIREN_OFF -> R.string.twr_edit_siren_off_subtitle
            else -> R.string.zw_notification_unknown
        }

    companion object {
        @JvmStatic
        fun getByCode(code: Int): SirenOptionValue {
            // UNKNOWN is handed to fromCode as the fallback for codes, such as 9, that match no
            // constant.
            return fromCode(values(), code, UNKNOWN)
        }
    }
}
