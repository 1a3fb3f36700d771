/*
 * Contract for delegates bound to one sensor type and a single scale, on top of the input-dialog
 * behaviour from HasInputDialog.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces

import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorType
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import com.fenletor.android.mezzo.scenes.screens.multilevel.interfaces.HasInputDialog

interface ISingleScaleMultilevelDelegate: HasInputDialog {

    val type: MultilevelSensorType

    val scale: SceneMultilevelSensor.Scale

}
