/*
 * Closed set of parcelable ExtendedSceneFlow cases for action screens, each holding one payload:
 * an existing SceneAction or a ZWaveSceneDevice.
 */
package com.fenletor.android.mezzo.scenes.screens

import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.SceneAction
import kotlinx.parcelize.Parcelize

sealed interface ActionExtendedFlow: ExtendedSceneFlow {

    @Parcelize
    data class Duration(val action: SceneAction): ActionExtendedFlow

    @Parcelize
    data class Default(val device: ZWaveSceneDevice): ActionExtendedFlow
}
