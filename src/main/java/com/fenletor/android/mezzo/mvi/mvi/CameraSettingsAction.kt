package com.fenletor.android.mezzo.mvi.mvi

/** UI actions representing user intents for camera settings. */
sealed interface CameraSettingsAction {
    /**
     * This is a plain class, so two selections of the same app are not equal.
     */
    class AppSelected(val app: CameraAppDto) : CameraSettingsAction
    object SaveClick : CameraSettingsAction
}
