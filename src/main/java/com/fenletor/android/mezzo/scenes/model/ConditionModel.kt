/*
 * Sealed root for condition models, each exposing its operand.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.condition.Operand

sealed interface ConditionModel {
    /**
     * Operand for condition model
     */
    val operand: Operand
}
