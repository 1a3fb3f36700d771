/*
 * Action data pairing a number with an ActionDelayDuration; neither field has a default.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.fenletor.android.mezzo.scenes.element.action.ActionDelayDuration

data class NumberDurationActionData(val number: Int,
                                    val duration: ActionDelayDuration) : ActionData
