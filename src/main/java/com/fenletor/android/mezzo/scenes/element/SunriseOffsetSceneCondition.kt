/*
 * Represents a condition on sunrise shifted by offsetMinutes and checked with comparisonOperand,
 * which defaults to EQUALS. It fixes the sun position to SUNRISE. Its preview is plain sunrise
 * text at zero offset and a formatted offset otherwise. It writes operand, offset and comparison
 * operand to a Parcel in that order.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.getTime
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.data.ComparisonOperand
import com.fenletor.android.mezzo.scenes.element.condition.data.SunPosition

data class SunriseOffsetSceneCondition(
    override val operand: Operand,
    override val offsetMinutes: Int,
    override val comparisonOperand: ComparisonOperand = ComparisonOperand.EQUALS
) : SunPositionOffset, Parcelable {

    override val sunPosition: SunPosition get() = SunPosition.SUNRISE

    override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)

    override fun getPreview(context: Context): String {
        // A zero offset skips getTime and uses the plain sunrise string. Any other value, negative
        // or positive, goes through getTime, whose first and second fill the two format arguments
        // in order.
        return if (offsetMinutes == 0) {
            context.getString(R.string.new_scene_condition_scene_sunrise)
        } else {
            val time = context.getTime(offsetMinutes, R.plurals.scene_plurals_mins, true)
            context.getString(R.string.scene_sunrise_offset, time.first, time.second)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The comparison operand is always written, so the EQUALS default never applies when reading.
     * On reading, !! throws on a null string and valueOf throws on an unknown name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operand.name)
        parcel.writeInt(offsetMinutes)
        parcel.writeString(comparisonOperand.name)
    }

    companion object CREATOR : Parcelable.Creator<SunriseOffsetSceneCondition> {
        override fun createFromParcel(parcel: Parcel): SunriseOffsetSceneCondition {
            return SunriseOffsetSceneCondition(
                Operand.valueOf(parcel.readString()!!),
                parcel.readInt(),
                ComparisonOperand.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<SunriseOffsetSceneCondition?> {
            return arrayOfNulls(size)
        }
    }

}
