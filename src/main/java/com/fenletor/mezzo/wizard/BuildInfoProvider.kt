/*
 * Exposes the device's Android API level through a singleton object.
 */
package com.fenletor.mezzo.wizard

import android.os.Build

object BuildInfoProvider {
    fun getBuildVersion(): Int {
        return Build.VERSION.SDK_INT
    }
}
