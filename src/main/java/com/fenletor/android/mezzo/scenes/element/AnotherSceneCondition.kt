/*
 * A condition tied to another scene, held as a SharedSceneEntity. Its model carries only that
 * scene's number wrapped in NumberData, while the description puts the scene's name into a format
 * string. Its prefix is WHEN, unlike the IF used by the sunrise and sunset conditions. In a parcel
 * it writes the operand name followed by the scene's own parcel data, and CREATOR reads both back
 * in that order.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberData
import com.fenletor.android.mezzo.scenes.model.AnotherSceneConditionModel

data class AnotherSceneCondition(
    override val operand: Operand,
    val scene: SharedSceneEntity
) : SceneCondition {

    /**
     * Only the scene number goes into the model, and the name is used only for display.
     */
    override val model: AnotherSceneConditionModel
        get() = AnotherSceneConditionModel(operand, NumberData(scene.number))

    override val prefix get() = ConditionPrefix.WHEN

    /**
     * The copy keeps the same scene reference and replaces only the operand.
     */
    override fun changeOperandTo(operand: Operand) = this.copy(operand = operand)

    override fun getDescription(context: Context) =
        context.getString(R.string.scene_another_scene_description, scene.name)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operand.name)
        // The scene is written inline after the operand, so SharedSceneEntity.CREATOR must read
        // exactly what this call writes, or later fields are read from the wrong position.
        scene.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnotherSceneCondition> =
            object : Parcelable.Creator<AnotherSceneCondition> {
                // Reads the operand first and then the scene, matching the write order.
                override fun createFromParcel(parcel: Parcel) =
                    AnotherSceneCondition(
                        operand = Operand.valueOf(
                            parcel.readString()!!
                        ),
                        scene = SharedSceneEntity.CREATOR.createFromParcel(
                            parcel
                        )
                    )

                override fun newArray(size: Int) = arrayOfNulls<AnotherSceneCondition>(
                    size
                )
            }
    }
}
