/*
 * Holds one-shot events for the geofence list screen that are not part of its rendered state:
 * navigation to add or edit, the sensitivity dialog opened with a mode, and errors.
 */
package com.fenletor.android.mezzo.feature.geofences.screen.list

import com.fenletor.android.mezzo.feature.geofences.domain.useCase.GeofenceSensitivitySettingsUseCase
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface SideEffect {

    class NavigateToEditGeofence(val modelId: String) : SideEffect

    class OpenSensitivitySettingsDialog(val mode: GeofenceSensitivitySettingsUseCase.GeoMode) : SideEffect

    class Error(val message: UiText) : SideEffect

    object NavigateToAddGeofence : SideEffect
}
