/*
 * Carries the optional geofence id into the add-geofence screen and back out, through a Bundle or
 * a SavedStateHandle under the key "geofenceId". Each from-method requires the key to be present
 * but accepts a null value.
 */
package com.fenletor.android.mezzo.feature.geofences.screen.add

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddGeofenceFragmentArgs(
    val geofenceId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("geofenceId", this.geofenceId)
        return result
    }

    /**
     * The key is always set, even to null, so a handle built here passes the contains() check in
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("geofenceId", this.geofenceId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddGeofenceFragmentArgs {
            bundle.classLoader = AddGeofenceFragmentArgs::class.java.classLoader
            val __geofenceId : String?
            if (bundle.containsKey("geofenceId")) {
                __geofenceId = bundle.getString("geofenceId")
            } else {
                throw IllegalArgumentException("Required argument \"geofenceId\" is missing and does not have an android:defaultValue")
            }
            return AddGeofenceFragmentArgs(__geofenceId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddGeofenceFragmentArgs {
            val __geofenceId : String?
            if (savedStateHandle.contains("geofenceId")) {
                __geofenceId = savedStateHandle["geofenceId"]
            } else {
                throw IllegalArgumentException("Required argument \"geofenceId\" is missing and does not have an android:defaultValue")
            }
            return AddGeofenceFragmentArgs(__geofenceId)
        }
    }
}
