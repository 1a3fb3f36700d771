/*
 * Represents a scene condition tied to sunset shifted by a number of minutes, together with an
 * operand and a comparison operand, and turns it into preview text and a parcel. getPreview uses a
 * plain sunset label when the offset is zero and otherwise formats the offset through getTime.
 * writeToParcel stores the operand name, the offset and then the comparison name, and CREATOR
 * reads them back in that same order.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.data.ComparisonOperand
import com.fenletor.android.mezzo.scenes.element.condition.data.SunPosition
import com.fenletor.android.mezzo.scenes.getTime

data class SunsetOffsetSceneCondition(
    override val operand: Operand,
    override val offsetMinutes: Int,
    override val comparisonOperand: ComparisonOperand = ComparisonOperand.EQUALS
) : SunPositionOffset {

    override fun getPreview(context: Context): String {
        // A zero offset means exactly at sunset, so no minute text is built; any nonzero value,
        // negative included, goes to getTime unchanged.
        return if (offsetMinutes == 0) {
            context.getString(R.string.new_scene_condition_scene_sunset)
        } else {
            val time = context.getTime(offsetMinutes, R.plurals.scene_plurals_mins, true)
            // getTime returns a pair, and its first and second parts fill the offset string's two
            // placeholders in that order.
            context.getString(R.string.scene_sunset_offset, time.first, time.second)
        }
    }

    override val sunPosition: SunPosition
        get() = SunPosition.SUNSET

    override fun changeOperandTo(operand: Operand): SceneCondition =
        copy(operand = operand)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums are written by name, and createFromParcel resolves them with valueOf, which throws
        // if a name is not a constant of that enum.
        dest.writeString(this.operand.name)
        dest.writeInt(this.offsetMinutes)
        dest.writeString(this.comparisonOperand.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SunsetOffsetSceneCondition> =
            object : Parcelable.Creator<SunsetOffsetSceneCondition> {
                override fun createFromParcel(parcel: Parcel): SunsetOffsetSceneCondition {
                    // Reads must follow writeToParcel's order of operand, offset, comparison; each
                    // !! throws if its string slot holds null.
                    return SunsetOffsetSceneCondition(
                        Operand.valueOf(parcel.readString()!!),
                        parcel.readInt(),
                        ComparisonOperand.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<SunsetOffsetSceneCondition?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
