/*
 * Maps a Wi-Fi capability string to the camera's encryption label. WPA is tested first, so a
 * string holding both gives "WPA/WPA2"; neither throws IllegalArgumentException.
 */
@file:JvmName("RouterHelper")

package com.fenletor.android.mezzo.helper

private const val HIK_CAMERA_ENCRYPTION_WEP = "WEP"
private const val HIK_CAMERA_ENCRYPTION_WPA = "WPA/WPA2"

private const val WEP = "WEP"
private const val WPA = "WPA"

fun getEncryptionForHikCamera(capabilities: String) = when {
    capabilities.contains(WPA) -> HIK_CAMERA_ENCRYPTION_WPA
    capabilities.contains(WEP) -> HIK_CAMERA_ENCRYPTION_WEP
    else -> throw IllegalArgumentException("Unknown encryption $capabilities")
}
