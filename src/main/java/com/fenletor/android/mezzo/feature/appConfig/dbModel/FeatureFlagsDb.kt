/*
 * Keeps the Android feature flags from a FeatureFlagsDto and writes them back as the FeatureFlags
 * JSON model. Conversion from the DTO reads only its androidFeatures part. toJson copies the three
 * Android flags and sets every iOS flag to false, so iOS values read from the DTO do not survive a
 * round trip through this model.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.FeatureFlagsDto
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.FeatureFlags

data class FeatureFlagsDb(
  val androidFeatures: AndroidFeaturesDb
) {

  fun toJson() = FeatureFlags(
    androidFeatures = FeatureFlags.AndroidFeatures(
      isIpAndPortOnFactoryAvailable = androidFeatures.isIpAndPortOnFactoryAvailable,
      isNewSyncEnabled = androidFeatures.isNewSyncEnabled,
      isNativeProgramOptionsEnabled = androidFeatures.isNativeProgramOptionsEnabled
    ),
    iosFeatures = FeatureFlags.IosFeatures(
      isIpAndPortOnFactoryAvailable = false,
      isNewSyncEnabled = false,
      isNativeScenesEnabled = false,
    )
  )

  /**
   * isNativeProgramOptionsEnabled defaults to false only when a caller omits it; fromDto always
   * passes the DTO value.
   */
  data class AndroidFeaturesDb(
    val isIpAndPortOnFactoryAvailable: Boolean,
    val isNewSyncEnabled: Boolean,
    val isNativeProgramOptionsEnabled: Boolean = false,
  ) {

    companion object {

      fun fromDto(value: FeatureFlagsDto): AndroidFeaturesDb {
        return AndroidFeaturesDb(
          isIpAndPortOnFactoryAvailable = value.androidFeatures.isIpAndPortOnFactoryAvailable,
          isNewSyncEnabled = value.androidFeatures.isNewSyncEnabled,
          isNativeProgramOptionsEnabled = value.androidFeatures.isNativeProgramOptionsEnabled
        )
      }
    }
  }

  companion object {

    /**
     * Passes the whole DTO down; AndroidFeaturesDb.fromDto reads value.androidFeatures itself.
     */
    fun fromDto(value: FeatureFlagsDto): FeatureFlagsDb {
      return FeatureFlagsDb(
        AndroidFeaturesDb.fromDto(value)
      )
    }
  }

}
