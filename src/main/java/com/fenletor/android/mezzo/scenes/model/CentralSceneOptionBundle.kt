/*
 * Wraps a list of central scene buttons as a parcelable option bundle. It writes the button count
 * followed by each button, and CREATOR reads the count back and rebuilds the buttons in their
 * original order.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R

data class CentralSceneOptionBundle(val buttons: List<CentralSceneButton>) : OptionBundle {

    override val title: Int
        get() = R.string.new_scene_condition_select_subdevice_title

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(buttons.size)
        buttons.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CentralSceneOptionBundle> {

        override fun createFromParcel(parcel: Parcel): CentralSceneOptionBundle {
            // The count must be read before any button because it fixes how many button records
            // follow. A size of 0 yields an empty list.
            val size = parcel.readInt()
            val options: MutableList<CentralSceneButton> = ArrayList(size)
            repeat(size) {
                options += CentralSceneButton.CREATOR.createFromParcel(parcel)
            }
            return CentralSceneOptionBundle(options)
        }

        override fun newArray(size: Int): Array<CentralSceneOptionBundle?> {
            return arrayOfNulls(size)
        }
    }
}
