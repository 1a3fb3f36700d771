package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.data.ConditionData

/**
 * Condition with data payload
 */
interface DataCondition {
    /**
     * Data payload for condition
     */
    val data: ConditionData?
}
