/*
 * Carries an optional action duration as a parcelable scene device state whose option label is a
 * fixed string resource. The duration is parcelled as an int flag followed by its fields only when
 * present.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionDuration

data class ColourDeviceState(val duration: MezzoActionDuration?) : SceneDeviceState {
	override fun getOption(context: Context): String {
		return context.getString(R.string.new_scene_action_set_colour_to)

	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (duration == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			duration.writeToParcel(dest, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<ColourDeviceState> {
		/**
		 * A flag of 0 yields a null duration and reads nothing more.
		 */
		override fun createFromParcel(parcel: Parcel): ColourDeviceState {
			return ColourDeviceState(if (parcel.readInt() == 0) null else MezzoActionDuration.CREATOR.createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<ColourDeviceState?> = arrayOfNulls(size)
	}
}
