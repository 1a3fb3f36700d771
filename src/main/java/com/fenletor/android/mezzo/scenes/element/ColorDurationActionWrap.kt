/*
 * Wraps a colour duration action so it can travel through a Parcel as a DurationActionWrap,
 * storing it as one nested Parcelable and restoring it with this class's class loader.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionColourDuration

class ColorDurationActionWrap(override val action: DurationAction<MezzoActionColourDuration>) : Parcelable,
		DurationActionWrap {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// createFromParcel reads it back with readParcelable and casts, so both sides must agree.
		dest.writeParcelable(action, flags)
	}

	companion object CREATOR : Parcelable.Creator<ColorDurationActionWrap> {
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(parcel: Parcel): ColorDurationActionWrap {
			// Generic arguments are erased at runtime, so this cast checks only for
			// DurationAction, and a value with another type argument fails later where it is used.
			return ColorDurationActionWrap(
					parcel.readParcelable<Parcelable>(ColorDurationActionWrap::class.java.classLoader)
							as DurationAction<MezzoActionColourDuration>
			)
		}

		override fun newArray(size: Int): Array<ColorDurationActionWrap?> {
			return arrayOfNulls(size)
		}
	}
}
