/*
 * Holds everything the geofence list screen renders: a progress flag, the geofence items, the
 * availability and edit flags, and the current sensitivity mode.
 */
package com.fenletor.android.mezzo.feature.geofences.screen.list

import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceUIModel
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.GeofenceSensitivitySettingsUseCase

data class GeofencesListScreenState(
    val isProgress: Boolean,
    val geofences: List<GeofenceUIModel>,
    val isAvailable: Boolean,
    val canEdit: Boolean,
    val geoSensitivityMode: GeofenceSensitivitySettingsUseCase.GeoMode
)
