package com.fenletor.android.mezzo.feature.geofences.permission

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.fenletor.android.mezzo.utils.apppermissions.connectionGroup
import com.fenletor.android.mezzo.utils.apppermissions.isGeofencesPermissionsGranted

/**
 * Asks for what geofences need: the location permissions, then (Android 10 and later, where it
 * must be asked on its own) the background location. Anything refused leaves geofences limited.
 * The first check registers the requests with the fragment, so it is made while the fragment is
 * being created (onAttach to onViewCreated).
 */
class GeofencesPermissionDelegate(
    private val onPermissionsGranted: () -> Unit,
    private val onPermissionsLimited: () -> Unit
) {

    private var locationLauncher: ActivityResultLauncher<Array<String>>? = null
    private var backgroundLauncher: ActivityResultLauncher<String>? = null

    fun checkPermissions(fragment: Fragment) {
        if (isGeofencesPermissionsGranted(fragment.requireContext())) {
            onPermissionsGranted()
            return
        }
        register(fragment)
        locationLauncher?.launch(connectionGroup)
    }

    private fun register(fragment: Fragment) {
        if (locationLauncher != null) return
        backgroundLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) onPermissionsGranted() else onPermissionsLimited()
        }
        locationLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            when {
                result.values.any { !it } -> onPermissionsLimited()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isGeofencesPermissionsGranted(fragment.requireContext()) ->
                    backgroundLauncher?.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                else -> onPermissionsGranted()
            }
        }
    }
}
