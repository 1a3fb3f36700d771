package com.fenletor.android.mezzo.feature.geofences.domain.useCase

import android.content.SharedPreferences
import androidx.annotation.StringRes
import androidx.work.WorkManager
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.geofences.worker.CheckUserLocationForGeofencesWorker
import com.fenletor.android.mezzo.utils.ILoggable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Use case works with geofence sensitivity settings.
 */
class GeofenceSensitivitySettingsUseCase(
    private val preferences: SharedPreferences,
    private val workManager: WorkManager
): ILoggable {

    companion object {
        const val KEY_GEO_SENSITIVITY_MODE = "KEY_GEO_SENSITIVITY_MODE"
        const val KEY_GEO_MONITORING_REACTIVATING = "KEY_GEO_MONITORING_REACTIVATING"
    }

    /**
     * Seeded once from preferences at construction. Later changes reach it only through
     * changeGeofenceSensitivityMode.
     */
    private val _geoSensitivityModeFlow = MutableStateFlow(getGeoSensitivityMode())
    val geoSensitivityModeFlow = _geoSensitivityModeFlow.asStateFlow()

    // region Sensitivity Mode

    private fun getGeoSensitivityMode(): GeoMode  {
        // Stored as the enum ordinal. The -1 default, or any ordinal with no matching entry, falls
        // back to DEFAULT.
        val intMode = preferences.getInt(KEY_GEO_SENSITIVITY_MODE, -1)
        return GeoMode.entries.firstOrNull { it.ordinal == intMode } ?: GeoMode.DEFAULT
    }

    /**
     * Set the geo-fence sensitivity mode.
     */
    private fun setGeoSensitivityMode(value: GeoMode) {
        preferences.edit().run {
            putInt(KEY_GEO_SENSITIVITY_MODE, value.ordinal)
            // commit writes synchronously, so the next read returns this value.
            commit()
        }
        log("Geofence sensitivity was mode changed to: ${value.name}")
    }

    // endregion

    // region State of the geofence controller

    /**
     * Returns true if geofencing is currently reactivating.
     */
    fun isGeofencingReactivating(): Boolean {
        return preferences.getBoolean(KEY_GEO_MONITORING_REACTIVATING, false)
    }

    /**
     * Set the geofence reactivating status.
     */
    fun setGeofencingReactivating(value: Boolean) {
        preferences.edit().run {
            putBoolean(KEY_GEO_MONITORING_REACTIVATING, value)
            commit()
        }
    }

    /**
     * Returns true if false-trigger protection is enabled.
     */
    fun isFalseTriggerProtectionEnabled(): Boolean {
        return when (getGeoSensitivityMode()) {
            GeoMode.DEFAULT -> true
            GeoMode.ALTERNATIVE_A -> true
            // B and C give protection only while reactivation is flagged, whereas DEFAULT and A
            // always do.
            GeoMode.ALTERNATIVE_B -> isGeofencingReactivating()
            GeoMode.ALTERNATIVE_C -> isGeofencingReactivating()
        }
    }

    // endregion

    // region Audit Logic

    suspend fun changeGeofenceSensitivityMode(newMode: GeoMode) {
        val oldMode = getGeoSensitivityMode()
        // Reselecting the current mode emits nothing and leaves the worker untouched.
        if(newMode == oldMode) {
            return
        }
        // Persisted before emitting, so collectors that read preferences, such as
        // isFalseTriggerProtectionEnabled, already see the new mode.
        setGeoSensitivityMode(newMode);
        _geoSensitivityModeFlow.emit(newMode)

        // Modes A and C run the location check worker, the others stop it
        when (newMode) {
            GeoMode.DEFAULT -> {
                CheckUserLocationForGeofencesWorker.stopWork(workManager)
            }
            GeoMode.ALTERNATIVE_A -> {
                CheckUserLocationForGeofencesWorker.startWorker(workManager)
            }
            GeoMode.ALTERNATIVE_B -> {
                CheckUserLocationForGeofencesWorker.stopWork(workManager)
            }
            GeoMode.ALTERNATIVE_C -> {
                CheckUserLocationForGeofencesWorker.startWorker(workManager)
            }
        }
    }


    /**
     * Restarts the location check worker if the current mode uses it.
     */
    fun reactivateLocationMonitoring() {
        val mode = getGeoSensitivityMode()
        // Only A and C use the worker. Other modes leave it alone here.
        if(mode != GeoMode.ALTERNATIVE_A && mode != GeoMode.ALTERNATIVE_C) {
            return
        }

        CheckUserLocationForGeofencesWorker.startWorker(workManager)
    }

    // endregion

    // region Enum Mode

    enum class GeoMode(@param:StringRes val titleRes: Int) {
        /**
         * Entries are persisted by ordinal, so reordering or inserting entries changes what
         * already stored values mean.
         */
        DEFAULT(R.string.default_title),
        ALTERNATIVE_A(R.string.alternative_a_title),
        ALTERNATIVE_B(R.string.alternative_b_title),
        ALTERNATIVE_C(R.string.alternative_c_title),
    }

    // endregion
}
