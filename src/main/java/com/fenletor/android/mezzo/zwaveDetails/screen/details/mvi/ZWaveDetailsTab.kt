/*
 * Defines the two tabs of the details pager, each carrying a string resource id for its label.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.details.mvi

import androidx.annotation.StringRes
import com.fenletor.android.mezzo.R

enum class ZWaveDetailsTab(@StringRes val labelRes: Int) {
    INFO(R.string.zwave_devices_tab_info),
    PARAMETERS(R.string.zwave_devices_tab_parameters),
}
