/*
 * Decodes a remote feature-flag JSON object with kotlinx.serialization, keeping the "android" and
 * "ios" flag sets in separate nested classes.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both platform keys lack defaults, so decoding fails when either key is absent.
 */
@Serializable
class FeatureFlags(
    @SerialName("android")
    val androidFeatures: AndroidFeatures,
    @SerialName("ios")
    val iosFeatures: IosFeatures
) {
    /**
     * Only isNativeProgramOptionsEnabled may be omitted and then decodes as false.
     */
    @Serializable
    class AndroidFeatures(
        val isIpAndPortOnFactoryAvailable: Boolean,
        val isNewSyncEnabled: Boolean,
        val isNativeProgramOptionsEnabled: Boolean = false
    )

    @Serializable
    class IosFeatures(
        val isIpAndPortOnFactoryAvailable: Boolean,
        val isNewSyncEnabled: Boolean,
        val isNativeScenesEnabled: Boolean,
        val isNativeProgramOptionsEnabled: Boolean = false
    )
}
