/*
 * Lists the inputs the geofence list screen can receive. List-item actions carry an Int position,
 * not an id, and a sensitivity change carries the chosen mode.
 */
package com.fenletor.android.mezzo.feature.geofences.screen.list

import com.fenletor.android.mezzo.feature.geofences.domain.useCase.GeofenceSensitivitySettingsUseCase

sealed interface Action {

    class ChangeGeofenceSensitivityMode(val mode: GeofenceSensitivitySettingsUseCase.GeoMode) : Action

    class EditButtonPressed(val position: Int) : Action

    class DeleteButtonPressed(val position: Int) : Action

    class ClickOnListItem(val position: Int) : Action

    object Refresh : Action

    object ClickOnAddButton : Action

    object ClickOnGeoSensitivitySettings : Action
}
