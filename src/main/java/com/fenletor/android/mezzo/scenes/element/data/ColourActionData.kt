/*
 * Action pairing ActionColours with an ActionDelayDuration stored as its duration rather than a
 * delay.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.fenletor.android.mezzo.scenes.element.action.ActionColours
import com.fenletor.android.mezzo.scenes.element.action.ActionDelayDuration

data class ColourActionData(val colours: ActionColours, val duration: ActionDelayDuration) : ActionData
