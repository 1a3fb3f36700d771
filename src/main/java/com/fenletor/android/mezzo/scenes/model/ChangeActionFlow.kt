/*
 * Action flow holding the scene action to change, passed through a Parcel as one nested
 * parcelable.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.SceneAction

data class ChangeActionFlow(val actionToChange: SceneAction) : ActionFlow() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(actionToChange, flags)
    }

    companion object CREATOR : Parcelable.Creator<ChangeActionFlow> {
        override fun createFromParcel(parcel: Parcel): ChangeActionFlow {
            val action: SceneAction =
                parcel.readParcelable(ChangeActionFlow::class.java.classLoader)!!
            return ChangeActionFlow(action)
        }

        override fun newArray(size: Int): Array<ChangeActionFlow?> {
            return arrayOfNulls(size)
        }
    }
}
