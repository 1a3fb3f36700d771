/*
 * Covers delay-and-duration actions that set a channel colour, narrowing the duration to a colour
 * duration that may be null.
 */
package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionColourDuration
import com.fenletor.android.mezzo.scenes.element.data.MezzoChannelColour

sealed interface ColorSceneAction : DelayDurationAction<MezzoActionColourDuration> {
	val color: MezzoChannelColour

	override val duration: MezzoActionColourDuration?
}
