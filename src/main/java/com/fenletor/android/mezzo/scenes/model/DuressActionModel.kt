/*
 * Fixed duress action model built on the alarm, panic and duress base with NumberValueData(0, 3),
 * returning the shared duress action.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.DuressAction
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData

object DuressActionModel : AlarmPanicDuressActionModel(NumberValueData(0, 3)) {

    override val sceneAction: DuressAction
        get() = DuressAction
}
