package com.fenletor.android.mezzo.mvp.view.fragment.util

/**
 * Holds Ness Central mode. While the mode is on, every serial counts as a Ness Central device.
 */
interface NessCentralHelper {
    /**
     * @return If in app enabled Ness Central mode then return true, else return false
     */
    fun isNessCentralModeEnabled(): Boolean

    /**
     * Stores whether Ness Central mode is enabled in the app.
     */
    fun setNessCentralMode(isEnabled: Boolean)

    /**
     * @return If in app enabled Ness Central mode then return true, else return
     * false if passed serial are not belong to Ness Central device also
     */
    fun checkIsDeviceNessCentral(serial: String): Boolean
}
