/*
 * Action giving a numbered device of some type a value, with a delay.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.fenletor.android.mezzo.scenes.element.action.ActionDelayDuration

data class DeviceDelayActionData(val number: Int, val value: Int, val type: Int,
                                 val delay: ActionDelayDuration) : ActionData
