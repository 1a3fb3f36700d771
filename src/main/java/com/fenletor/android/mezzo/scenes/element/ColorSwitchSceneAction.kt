/*
 * Holds one scene step that sets a Z-Wave device's colour, optionally after a delay and optionally
 * fading over a duration toward a later colour. The model property maps the four delay/duration
 * combinations to core model types, and getPreview builds text for the same combinations.
 * changeDuration and changeDelay return edited copies. writeToParcel and createFromParcel must
 * keep the same field order and presence flags.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.action.ActionDelayDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionColourDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay
import com.fenletor.android.mezzo.scenes.element.data.ChannelColours
import com.fenletor.android.mezzo.scenes.element.data.ColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.DelayDurationColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.DurationColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.MezzoChannelColour
import com.fenletor.android.mezzo.scenes.element.data.RgbActionColour
import com.fenletor.android.mezzo.scenes.element.data.WhiteColdActionColour
import com.fenletor.android.mezzo.scenes.element.data.WhiteWarmActionColour
import com.fenletor.android.mezzo.scenes.model.TypeActionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveColorActionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveColorDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveColorDurationActionModel

data class ColorSwitchSceneAction(
		override val color: MezzoChannelColour,
		override val device: ZWaveSceneDevice,
		override val duration: MezzoActionColourDuration? = null,
		override val delay: MezzoDelay? = null
) : ZWaveAction, ColorSceneAction {

	/**
	 * Rebuilt on every read. Branches are tested in order, so with a duration and no delay, both
	 * delay branches fail and the third yields ZWaveColorDurationActionModel.
	 */
	override val model: TypeActionModel
		get() {
			return when {
				// The start colour comes from color and the end colour from the duration's
				// colourAfter.
				delay != null && duration != null -> ZWaveColorDelayDurationActionModel(
						DelayDurationColourChannelActionData(
								device.number, color.toCoreColor(), duration.colourAfter.toCoreColor(),
								duration.toCoreModel(), delay.toCoreDelay()
						)
				)
				delay != null && duration == null -> {
					// Without a duration the colour stays the same before and after
					val colours: ChannelColours = color.toCoreColor()
					// Delay-only actions still use the delay-duration model, filling its duration
					// slot with ActionDelayDuration.absent.
					ZWaveColorDelayDurationActionModel(
							DelayDurationColourChannelActionData(
									device.number, colours, colours,
									ActionDelayDuration.absent, delay.toCoreDelay()
							)
					)
				}
				duration != null -> ZWaveColorDurationActionModel(
						DurationColourChannelActionData(
								device.number, color.toCoreColor(),
								duration.colourAfter.toCoreColor(),
								duration.toCoreModel()
						)
				)
				else -> ZWaveColorActionModel(
						ColourChannelActionData(device.number, color.toCoreColor())
				)
			}
		}

	/**
	 * Picks one of three templates by which of duration and delay are set, or returns the bare
	 * colour text when neither is. In the combined case the delay is first formatted into its own
	 * sub-string.
	 */
	override fun getPreview(context: Context): String {
		val tempDuration = duration
		val tempDelay = delay
		val colorString = getColorString(color, context)
		if (tempDuration != null && tempDelay != null) {
			return context.getString(R.string.new_scene_action_scene_delay_duration_preview,
					colorString,
					tempDuration.getTimeString(context),
					context.getString(R.string.new_scene_action_scene_delay, tempDelay.getTimeString(context)),
					tempDuration.getValueAfterString(context)
			)
		} else if (tempDuration != null && tempDelay == null) {
			return context.getString(R.string.new_scene_action_scene_duration_preview,
					colorString,
					tempDuration.getTimeString(context),
					tempDuration.getValueAfterString(context)
			)
		} else if (tempDuration == null && tempDelay != null) {
			return context.getString(R.string.new_scene_action_scene_delay_preview, colorString, tempDelay.getTimeString(context))
		} else {
			return colorString
		}
	}

	/**
	 * Prefixes the device name to the full preview, so it follows the same delay and duration
	 * branches.
	 */
	override fun getDescription(context: Context): String {
		return context.getString(
				R.string.new_scene_action_scene_room_group_control_description,
				device.name, getPreview(context)
		)
	}


	/**
	 * The when has no else branch, so these three cases must cover every MezzoChannelColour
	 * subtype; a new subtype stops this from compiling. RGB shows as hex text, the white modes as
	 * a percent.
	 */
	private fun getColorString(color: MezzoChannelColour, context: Context): String {
		return when (color) {
			is RgbActionColour -> context.getString(R.string.new_scene_condition_scene_set_colour_to, color.toHexString())
			is WhiteColdActionColour -> context.getString(R.string.new_scene_action_scene_set_white_cold, color.percent)
			is WhiteWarmActionColour -> context.getString(R.string.new_scene_action_scene_set_white_warm, color.percent)
		}
	}

	/**
	 * Passing null removes the duration; this instance is left unchanged.
	 */
	override fun changeDuration(duration: MezzoActionColourDuration?): ColorSwitchSceneAction {
		return copy(duration = duration)
	}

	override fun changeDelay(delay: MezzoDelay?): ColorSwitchSceneAction {
		return copy(delay = delay)
	}

	override fun describeContents() = 0

	/**
	 * Layout: colour as a nested Parcelable, then the device fields inline, then for duration and
	 * delay an int flag (0 absent, 1 present) followed by the value only when present.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeParcelable(color, flags)
		device.writeToParcel(dest, flags)
		if (duration == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			duration?.writeToParcel(dest, flags)
		}
		if (delay == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			delay?.writeToParcel(dest, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<ColorSwitchSceneAction> {
		/**
		 * Kotlin evaluates these arguments left to right, so each flag is read just before its own
		 * value, matching the write order.
		 */
		override fun createFromParcel(parcel: Parcel): ColorSwitchSceneAction {
			return ColorSwitchSceneAction(
					parcel.readParcelable<Parcelable>(ColorSwitchSceneAction::class.java.classLoader) as MezzoChannelColour,
					ZWaveSceneDevice.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else MezzoActionColourDuration.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else MezzoDelay.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<ColorSwitchSceneAction?> = arrayOfNulls(size)
	}


}
