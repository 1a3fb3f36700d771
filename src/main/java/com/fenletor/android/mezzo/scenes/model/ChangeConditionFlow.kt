/*
 * Condition flow holding the scene condition to change, passed through a Parcel as one nested
 * parcelable.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.SceneCondition

data class ChangeConditionFlow(val conditionToChange: SceneCondition) : ConditionFlow() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(conditionToChange, flags)
    }

    companion object CREATOR : Parcelable.Creator<ChangeConditionFlow> {
        override fun createFromParcel(parcel: Parcel): ChangeConditionFlow {
            val condition: SceneCondition =
                parcel.readParcelable(ChangeConditionFlow::class.java.classLoader)!!
            return ChangeConditionFlow(condition)
        }

        override fun newArray(size: Int): Array<ChangeConditionFlow?> {
            return arrayOfNulls(size)
        }
    }
}
