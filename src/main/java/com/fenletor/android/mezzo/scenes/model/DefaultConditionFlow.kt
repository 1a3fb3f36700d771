/*
 * Stateless singleton condition flow. Its parcel form is a single int that carries no data.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcel
import android.os.Parcelable

object DefaultConditionFlow : ConditionFlow() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<DefaultConditionFlow> {
        override fun createFromParcel(parcel: Parcel): DefaultConditionFlow {
            // The value is read only to keep the parcel position aligned with writeToParcel. The
            // same singleton instance is always returned.
            parcel.readInt()
            return DefaultConditionFlow
        }

        override fun newArray(size: Int): Array<DefaultConditionFlow?> {
            return arrayOfNulls(size)
        }
    }
}
