/*
 * Models a scene condition that holds between two calendar dates, built from an operand and two
 * MezzoSceneDate values. It turns these into a core model, localized preview and description text,
 * and a hand-written parcel form. writeToParcel and CREATOR must keep the same field order:
 * operand name, then start date, then end date.
 */
package com.fenletor.android.mezzo.scenes.element

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.time.MezzoSceneDate
import com.fenletor.android.mezzo.scenes.element.data.BetweenTimesConditionData
import com.fenletor.android.mezzo.scenes.model.BetweenDatesConditionModel

data class BetweenDatesSceneCondition(
    override val operand: Operand,
    val dateFrom: MezzoSceneDate,
    val dateTo: MezzoSceneDate
) : TimeCondition {
    private val dateFromString: String get() = dateFrom.string
    private val dateToString: String get() = dateTo.string

    override val prefix: ConditionPrefix get() = ConditionPrefix.IF
    /**
     * This is a string resource id naming the kind of condition, not a date value.
     */
    override val timeType: Int get() = R.string.new_scene_condition_scene_date
    /**
     * Computed on every read, so each access builds a fresh model from the operand and both dates
     * converted to their core form.
     */
    override val model: BetweenDatesConditionModel get() = BetweenDatesConditionModel(
        operand, BetweenTimesConditionData(dateFrom.toCoreModel(), dateTo.toCoreModel())
    )
    override fun getPreview(context: Context): String =
        context.getString(R.string.new_scene_condition_scene_between_times_preview, dateFromString, dateToString)
    /**
     * Nests the full preview inside a second format string, so the description always repeats
     * exactly what getPreview returns.
     */
    override fun getDescription(context: Context): String =
        context.getString(R.string.new_scene_condition_scene_its_replaceable, getPreview(context))

    /**
     * Only the operand changes; the copy keeps the same dateFrom and dateTo instances as the
     * original.
     */
    override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operand.name)
        dateFrom.writeToParcel(dest, flags)
        dateTo.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BetweenDatesSceneCondition> = object: Parcelable.Creator<BetweenDatesSceneCondition> {
            // Reads in the order writeToParcel wrote. A null operand string fails the !! check,
            // and a name with no matching Operand constant makes valueOf throw
            // IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) =
                BetweenDatesSceneCondition(
                    Operand.valueOf(parcel.readString()!!),
                    parcelableCreator<MezzoSceneDate>().createFromParcel(parcel),
                    parcelableCreator<MezzoSceneDate>().createFromParcel(parcel)
                )
            override fun newArray(size: Int): Array<BetweenDatesSceneCondition?> = arrayOfNulls(size)
        }
    }
}
