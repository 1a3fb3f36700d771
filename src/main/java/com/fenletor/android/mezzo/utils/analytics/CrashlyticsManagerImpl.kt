/*
 * Writes a user id and four context values to Firebase Crashlytics, turning each null into an
 * empty string.
 */
package com.fenletor.android.mezzo.utils.analytics

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys

class CrashlyticsManagerImpl : CrashlyticsManager {

    override fun setUserId(userId: String?) {
        Firebase.crashlytics.setUserId(userId ?: "")
    }

    override fun setData(
        ssid: String?,
        serial: String?,
        sphereUserId: String?,
        unitUserId: String?
    ) {
        // All four keys are written on every call, so a null argument replaces any earlier value
        // for its key with an empty string.
        Firebase.crashlytics.setCustomKeys {
            key(KEY_SSID, ssid.orEmpty())
            key(KEY_SERIAL, serial.orEmpty())
            key(KEY_SPHERE_USER_ID, sphereUserId.orEmpty())
            key(KEY_UNIT_USER_ID, unitUserId.orEmpty())
        }
    }

    /**
     * These are the key names that appear in Crashlytics reports.
     */
    companion object {
        private const val KEY_SSID = "ssid"
        private const val KEY_SERIAL = "serial"
        private const val KEY_SPHERE_USER_ID = "sphereUserId"
        private const val KEY_UNIT_USER_ID = "unitUserId"
    }
}
