/*
 * Works out which runtime permission sets the app needs on the running Android version and checks
 * whether all of them are granted. The arrays are computed once, when the top-level values are
 * first initialized. Every check goes through arePermissionsGranted. The Fragment helpers throw if
 * the fragment is not attached, because requireActivity requires it.
 */
package com.fenletor.android.mezzo.utils.apppermissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/**
 * On API 33 and above, the nearby Wi-Fi devices permission is added to the two location
 * permissions.
 */
val connectionGroup: Array<String> =
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.NEARBY_WIFI_DEVICES,
            )
        }
        else -> {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        }
    }

/**
 * Background location exists only from API 29, so older devices check exactly the same set as
 * connectionGroup.
 */
val geofencesGroup: Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        connectionGroup + Manifest.permission.ACCESS_BACKGROUND_LOCATION
    } else {
        connectionGroup
    }

fun isFineLocationPermissionGranted(context: Context): Boolean =
    arePermissionsGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)

fun isConnectionPermissionGranted(context: Context): Boolean =
    arePermissionsGranted(context, *connectionGroup)

fun isGeofencesPermissionsGranted(context: Context): Boolean =
    arePermissionsGranted(context, *geofencesGroup)

fun isSendSmsPermissionGranted(context: Context): Boolean =
    arePermissionsGranted(context, Manifest.permission.SEND_SMS)

fun isCameraPermissionGranted(context: Context) =
    arePermissionsGranted(context, Manifest.permission.CAMERA)

fun isNotificationsPermissionGranted(context: Context) =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        true
    } else {
        arePermissionsGranted(
            context = context,
            Manifest.permission.POST_NOTIFICATIONS,
        )
    }

/**
 * Stops at the first denied permission; called with no permissions, it returns true.
 */
fun arePermissionsGranted(context: Context, vararg permissions: String): Boolean {
    permissions.forEach { permission ->
        if (ActivityCompat.checkSelfPermission(
                context,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

fun Context.isLocationPermissionGranted(): Boolean = isFineLocationPermissionGranted(this)

fun Fragment.isLocationPermissionGranted(): Boolean =
    isFineLocationPermissionGranted(requireActivity())

fun Fragment.isCameraPermissionGranted(): Boolean = isCameraPermissionGranted(requireActivity())

fun Map<String, Boolean>.doIfContainsKey(
    key: String,
    doIfValueTrue: (() -> Unit)? = null,
    doIfValueFalse: (() -> Unit)? = null
) {
    // If the key is missing, neither callback runs; if the matching callback is null, nothing
    // happens.
    entries.find { entry -> entry.key == key }?.also { entry ->
        if (entry.value) {
            doIfValueTrue?.invoke()
        } else {
            doIfValueFalse?.invoke()
        }
    }
}
