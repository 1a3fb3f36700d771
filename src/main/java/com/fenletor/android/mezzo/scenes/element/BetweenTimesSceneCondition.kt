/*
 * Models a scene condition that holds between two times of day, built from an operand and two
 * MezzoDayTime values. Its shape matches the date-range condition: a core model, localized preview
 * and description text, and manual parceling. writeToParcel and CREATOR must agree on the order:
 * operand name, start time, end time.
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
import com.fenletor.android.mezzo.scenes.element.data.BetweenTimesConditionData
import com.fenletor.android.mezzo.scenes.model.BetweenTimesConditionModel

data class BetweenTimesSceneCondition(
    override val operand: Operand,
    val timeFrom: MezzoDayTime, val timeTo: MezzoDayTime
) : TimeCondition {
    private val timeFromString: String get() = timeFrom.string
    private val timeToString: String get() = timeTo.string

    override val prefix: ConditionPrefix get() = ConditionPrefix.IF
    /**
     * This is a string resource id used as the condition's type label, not a time value.
     */
    override val timeType: Int get() = R.string.new_scene_condition_at_this_time_condition

    /**
     * Built anew on each access from the operand and the core forms of both times, so two reads
     * return distinct but equal models.
     */
    override val model: BetweenTimesConditionModel
        get() = BetweenTimesConditionModel(operand, BetweenTimesConditionData(timeFrom.toCoreModel(), timeTo.toCoreModel()))

    override fun getPreview(context: Context): String =
        context.getString(R.string.new_scene_condition_scene_between_times_preview, timeFromString, timeToString)
    /**
     * The description wraps the preview text, so any change to getPreview also changes this
     * string.
     */
    override fun getDescription(context: Context): String =
        context.getString(R.string.new_scene_condition_scene_its_replaceable, getPreview(context))

    /**
     * Replaces only the operand; timeFrom and timeTo are shared with the original instance.
     */
    override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operand.name)
        timeFrom.writeToParcel(dest, flags)
        timeTo.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BetweenTimesSceneCondition> = object: Parcelable.Creator<BetweenTimesSceneCondition> {
            // Each MezzoDayTime is read with its own parcelize creator in write order. Swapping
            // the two reads would exchange start and end.
            override fun createFromParcel(parcel: Parcel) =
                BetweenTimesSceneCondition(
                    Operand.valueOf(parcel.readString()!!),
                    parcelableCreator<MezzoDayTime>().createFromParcel(parcel),
                    parcelableCreator<MezzoDayTime>().createFromParcel(parcel)
                )
            override fun newArray(size: Int): Array<BetweenTimesSceneCondition?> = arrayOfNulls(size)
        }
    }
}
