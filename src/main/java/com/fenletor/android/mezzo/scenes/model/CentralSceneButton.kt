/*
 * Parcelable central-scene button holding a number and a list of key-press attributes. It is
 * written to a Parcel and rebuilt from one in a fixed field order.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcel
import android.os.Parcelable

class CentralSceneButton(
    val number: Int,
    val attributes: List<CentralSceneAttribute>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(number)
            // The order is number, then count, then attribute names. createFromParcel reads in the
            // same order, so changing one side breaks the other.
            writeInt(attributes.size)
            attributes.forEach { writeString(it.name) }
        }
    }

    class Creator(): Parcelable.Creator<CentralSceneButton>{
        override fun createFromParcel(parcel: Parcel): CentralSceneButton {
            // Named arguments are evaluated in source order, so number is read before the count.
            // For example, a parcel holding 2, 1, KEY_PRESSED_TWO_TIMES gives button 2 with one
            // attribute.
            return CentralSceneButton(
                number = parcel.readInt(),
                attributes = List(parcel.readInt()) {
                    CentralSceneAttribute.valueOf(parcel.readString()!!)
                })
        }

        override fun newArray(size: Int): Array<CentralSceneButton?> = arrayOfNulls(size)
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<CentralSceneButton> = Creator()

    }
}
