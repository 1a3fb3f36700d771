/*
 * Immutable ActionData pairing a DurationValue with an ActionDurationValue; equality and copy come
 * from the data class.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.fenletor.android.mezzo.scenes.element.action.ActionDurationValue
import com.fenletor.android.mezzo.scenes.element.action.data.DurationValue

data class DurationActionData(
    val value: DurationValue,
    val duration: ActionDurationValue,
) : ActionData
