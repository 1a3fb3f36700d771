/*
 * Three wireless battery states, each holding the string resource that labels it. UNKNOWN shows a
 * not-available text.
 */
package com.fenletor.android.mezzo.model.devices.wireless

import androidx.annotation.StringRes
import com.fenletor.android.mezzo.R

enum class WirelessBatteryLevel(
    @StringRes
    val levelRes: Int,
) {
    UNKNOWN(R.string.twr_info_battery_na),
    NORMAL(R.string.twr_info_battery_normal),
    LOW(R.string.twr_info_battery_low)
}
