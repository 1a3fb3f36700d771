/*
 * Contract for setting a user id and four nullable context values.
 */
package com.fenletor.android.mezzo.utils.analytics

interface CrashlyticsManager {
    fun setUserId(userId: String?)
    fun setData(ssid: String?, serial: String?, sphereUserId: String?, unitUserId: String?)
}
