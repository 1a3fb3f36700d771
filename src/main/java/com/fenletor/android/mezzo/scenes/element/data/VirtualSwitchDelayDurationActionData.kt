/*
 * Action data holding a number plus a duration and a delay, both GeneralDelayDuration, so
 * positional arguments must keep that order.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.fenletor.android.mezzo.scenes.element.action.GeneralDelayDuration

data class VirtualSwitchDelayDurationActionData(val number: Int,
                                                val duration: GeneralDelayDuration,
                                                val delay: GeneralDelayDuration) : ActionData
