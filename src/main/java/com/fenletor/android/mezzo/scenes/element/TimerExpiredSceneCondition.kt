/*
 * Represents a scene condition that holds when a numbered timer expires, and turns it into preview
 * and description text, a core model and a parcel. The preview is one fixed string, while the
 * description formats timerNumber into its text. The model wraps the number in a new NumberData on
 * each read. The parcel holds only the operand name and the timer number, which CREATOR reads back
 * in that same order.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberData
import com.fenletor.android.mezzo.scenes.model.TimerExpiredConditionModel

data class TimerExpiredSceneCondition(
    override val operand: Operand,
    val timerNumber: Int
) : NonClickableStatefulSceneCondition {

    /**
     * The preview leaves out the timer number, so conditions on different timers show identical
     * previews and only getDescription tells them apart.
     */
    override fun getPreview(context: Context): String =
        context.getString(R.string.option_condition_timer_expired)

    override fun getDescription(context: Context): String =
        context.getString(R.string.new_scene_condition_scene_timer_expires_description, timerNumber)

    override fun changeOperandTo(operand: Operand): SceneCondition =
        copy(operand = operand)

    override val prefix: ConditionPrefix
        get() = ConditionPrefix.IF

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.operand.name)
        dest.writeInt(this.timerNumber)
    }

    override val model: TimerExpiredConditionModel
        get() = TimerExpiredConditionModel(
            operand = operand,
            data = NumberData(timerNumber)
        )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimerExpiredSceneCondition> =
            object : Parcelable.Creator<TimerExpiredSceneCondition> {
                override fun createFromParcel(parcel: Parcel): TimerExpiredSceneCondition {
                    // valueOf throws if the name is not an Operand constant, and !! throws if the
                    // string slot holds null.
                    return TimerExpiredSceneCondition(
                        Operand.valueOf(parcel.readString()!!),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<TimerExpiredSceneCondition?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
