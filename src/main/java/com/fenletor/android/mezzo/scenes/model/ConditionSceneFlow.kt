/*
 * Scene flow that carries only a condition operand, parcelled as that operand's enum name string.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class ConditionSceneFlow(val operand: Operand) : SceneFlow {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operand.name)
    }

    companion object CREATOR : Parcelable.Creator<ConditionSceneFlow> {

        override fun createFromParcel(parcel: Parcel): ConditionSceneFlow {
            // The name is mapped back with valueOf. A missing string fails on the null assertion,
            // and a name that is not a constant throws.
            val operand: Operand = Operand.valueOf(parcel.readString()!!)
            return ConditionSceneFlow(operand)
        }

        override fun newArray(size: Int): Array<ConditionSceneFlow?> {
            return arrayOfNulls(size)
        }
    }
}
