/*
 * Models a scene condition that holds at, after or before a given day time, and turns it into
 * preview text, a description, a core model and a parcel. getPreview picks the wording from
 * timeOperand, and getDescription wraps that preview in another string, so both show the same time
 * text. The model property builds a new TimeConditionModel on every read and converts the time
 * with toCoreModel. Parceling writes two enum names followed by the time's own fields, and CREATOR
 * reads them back in that order.
 */
package com.fenletor.android.mezzo.scenes.element

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.time.MezzoDayTime
import com.fenletor.android.mezzo.scenes.element.condition.time.TimeOperand
import com.fenletor.android.mezzo.scenes.element.data.TimeConditionData
import com.fenletor.android.mezzo.scenes.model.TimeConditionModel

data class TimeSceneCondition(
    override val operand: Operand,
    val timeOperand: TimeOperand,
    val time: MezzoDayTime
) : TimeCondition {

    /**
     * The when is used as an expression over TimeOperand, so adding a constant to that enum stops
     * this compiling until a branch is added here.
     */
    override fun getPreview(context: Context) = when(timeOperand) {
        TimeOperand.AT_THIS_TIME -> timeString
        TimeOperand.AFTER_THIS_TIME -> context.getString(R.string.scene_time_after_replaceable, timeString)
        TimeOperand.BEFORE_THIS_TIME -> context.getString(R.string.scene_time_before_replaceable, timeString)
    }

    private val timeString
        get() = time.string

    override fun getDescription(context: Context): String = context.getString(
        R.string.new_scene_condition_scene_its_replaceable,
        getPreview(context)
    )

    override fun changeOperandTo(operand: Operand): SceneCondition =
        copy(operand = operand)

    override val prefix: ConditionPrefix
        get() = ConditionPrefix.IF

    /**
     * timeType is a string resource id, the same for every instance whatever its time or operand.
     */
    override val timeType: Int
        get() = R.string.new_scene_condition_at_this_time_condition

    override val model: TimeConditionModel
        get() = TimeConditionModel(
            operand = operand,
            data = TimeConditionData(
                operand = timeOperand,
                time = time.toCoreModel()
            )
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.operand.name)
        dest.writeString(this.timeOperand.name)
        // The time's fields are written inline after the two enum names rather than through
        // writeParcelable, so the reader must call MezzoDayTime's creator directly at that same
        // position.
        this.time.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeSceneCondition> =
            object : Parcelable.Creator<TimeSceneCondition> {
                override fun createFromParcel(parcel: Parcel): TimeSceneCondition {
                    // The order of operand name, time operand name, then time must match
                    // writeToParcel; valueOf throws on an unknown name and !! throws on a null
                    // string.
                    return TimeSceneCondition(
                        Operand.valueOf(parcel.readString()!!),
                        TimeOperand.valueOf(parcel.readString()!!),
                        parcelableCreator<MezzoDayTime>().createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<TimeSceneCondition?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
