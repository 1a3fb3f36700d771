/*
 * Marks a data-backed condition that also exposes an integer number.
 */
package com.fenletor.android.mezzo.scenes.model

interface NumberedCondition : DataCondition {
    val number: Int
}
