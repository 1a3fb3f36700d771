package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

/** One-off side effects emitted by the camera settings feature. */
sealed interface CameraSettingsSideEffect {
    /**
     * This is a plain class, so repeated identical errors are still distinct instances.
     */
    class ShowError(val message: UiText) : CameraSettingsSideEffect
}
