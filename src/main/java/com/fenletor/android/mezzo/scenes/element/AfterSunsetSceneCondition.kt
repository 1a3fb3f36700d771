/*
 * Mirrors the sunrise condition for sunset: it holds only an operand, uses a fixed after-sunset
 * preview string, and converts to an AfterSunsetConditionModel. changeOperandTo returns a changed
 * copy instead of mutating this one. The parcel form is the operand's enum name alone, and CREATOR
 * restores it with Operand.valueOf.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.AfterSunsetConditionModel

data class AfterSunsetSceneCondition(
    override val operand: Operand
) : AfterSunsetSunriseSceneCondition {

    /**
     * The getter creates a new model on each access from the current operand.
     */
    override val model: AfterSunsetConditionModel
        get() = AfterSunsetConditionModel(operand)

    override fun getPreview(context: Context): String {
        return context.getString(R.string.new_scene_condition_after_sunset)
    }

    override fun changeOperandTo(operand: Operand): SceneCondition {
        return this.copy(operand = operand)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the operand is written, since the class has no other fields.
        dest.writeString(operand.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AfterSunsetSceneCondition> =
            object : Parcelable.Creator<AfterSunsetSceneCondition> {
                // Throws if the stored string is null or is not the name of an Operand constant.
                override fun createFromParcel(parcel: Parcel) =
                    AfterSunsetSceneCondition(
                        operand = Operand.valueOf(
                            parcel.readString()!!
                        )
                    )

                override fun newArray(size: Int) = arrayOfNulls<AfterSunsetSceneCondition>(
                    size
                )
            }
    }
}
