package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.data.ActionData

/**
 * Action with data payload
 */
interface DataAction {
    /**
     * Data payload for action
     */
    val data: ActionData?
}
