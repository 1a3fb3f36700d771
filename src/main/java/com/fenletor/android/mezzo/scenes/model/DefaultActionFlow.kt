/*
 * Stateless singleton action flow. Its parcel form is a single int that carries no data.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcel
import android.os.Parcelable

object DefaultActionFlow : ActionFlow() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<DefaultActionFlow> {

        override fun createFromParcel(parcel: Parcel): DefaultActionFlow {
            // The value is read only to keep the parcel position aligned with what was written.
            // The same singleton instance is always returned.
            parcel.readInt()
            return DefaultActionFlow
        }

        override fun newArray(size: Int): Array<DefaultActionFlow?> {
            return arrayOfNulls(size)
        }
    }
}
