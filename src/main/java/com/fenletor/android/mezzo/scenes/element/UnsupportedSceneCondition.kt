/*
 * Holds a scene condition the app cannot show in detail and keeps only its operand. The prefix is
 * always WHEN, the description is the unsupported-scene message, and the model is an
 * UnsupportedConditionModel built from the operand.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.UnsupportedConditionModel

data class UnsupportedSceneCondition(override val operand: Operand) : SceneCondition {
    override val prefix: ConditionPrefix get() {
        return ConditionPrefix.WHEN
    }

    override val model: UnsupportedConditionModel get() {
        // The model is built from the current operand on each read, so it follows operand rather
        // than being stored.
        return UnsupportedConditionModel(operand)
    }

    override fun getDescription(context: Context): String {
        return context.getString(R.string.scene_messages_unsupported_scene)
    }

    override fun changeOperandTo(operand: Operand): SceneCondition {
        // Returns a copy with the new operand and leaves this instance unchanged; the declared
        // return type is the SceneCondition interface.
        return this.copy(operand = operand)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the operand's name is parcelled, and CREATOR turns it back into an operand with
        // Operand.valueOf.
        dest.writeString(operand.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnsupportedSceneCondition> = object : Parcelable.Creator<UnsupportedSceneCondition> {
            override fun createFromParcel(source: Parcel): UnsupportedSceneCondition {
                return UnsupportedSceneCondition(Operand.valueOf(source.readString()!!))
            }

            override fun newArray(size: Int): Array<UnsupportedSceneCondition?> {
                return arrayOfNulls(size)
            }
        }
    }
}
