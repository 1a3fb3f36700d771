/*
 * Converts parsed feature flags into a DTO that holds only the Android section. The outer fromJson
 * delegates to the nested AndroidFeaturesDto.fromJson, which copies the three boolean flags one to
 * one, with no defaults or validation.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.FeatureFlags

class FeatureFlagsDto(
val androidFeatures: AndroidFeaturesDto,
) {
    class AndroidFeaturesDto(
        val isIpAndPortOnFactoryAvailable: Boolean,
        val isNewSyncEnabled: Boolean,
        val isNativeProgramOptionsEnabled: Boolean
    ) {
        companion object {
            fun fromJson(json: FeatureFlags.AndroidFeatures): AndroidFeaturesDto {
                return AndroidFeaturesDto(
                    isIpAndPortOnFactoryAvailable = json.isIpAndPortOnFactoryAvailable,
                    isNewSyncEnabled = json.isNewSyncEnabled,
                    isNativeProgramOptionsEnabled = json.isNativeProgramOptionsEnabled,
                )
            }
        }
    }

    companion object {
        /**
         * Only androidFeatures is read here, so any other section of the parsed flags is dropped.
         */
        fun fromJson(json: FeatureFlags): FeatureFlagsDto {
            return FeatureFlagsDto(androidFeatures = AndroidFeaturesDto.fromJson(json.androidFeatures))
        }
    }
}
