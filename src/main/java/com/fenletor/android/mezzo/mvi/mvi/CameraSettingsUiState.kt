package com.fenletor.android.mezzo.mvi.mvi

/**
 * Immutable UI-state of the camera settings screen.
 */
data class CameraSettingsUiState(
    val appList: List<CameraAppDto>,
    val inProgress: Boolean,
    val btnEnabled: Boolean,
    val isSaving: Boolean
)
