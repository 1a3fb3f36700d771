/*
 * Integer codes for the combined cellular and dialler modes, numbered 0 through 6, where 6 means
 * cellular is off.
 */
package com.fenletor.android.mezzo.mvp.model.menu

object CellularAndDialerMode {
    const val CELLULAR_ON_DIALLER_DISABLED = 0
    const val CELLULAR_ON_ARMOR_IP_REPORT = 1
    const val CELLULAR_ON_SCV_TCP_IP_REPORT = 2
    const val CELLULAR_ON_CID_REPORT = 3
    const val CELLULAR_ON_SMS_REPORT = 4
    const val CELLULAR_ON_AUDIO_REPORT = 5
    const val CELLULAR_OFF = 6
}
