/*
 * Single panic action model that hands fixed value data to its parent and returns the PanicAction
 * object.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.PanicAction
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData

object PanicActionModel : AlarmPanicDuressActionModel(NumberValueData(
    0, 2)
) {

    override val sceneAction: PanicAction get() = PanicAction
}
