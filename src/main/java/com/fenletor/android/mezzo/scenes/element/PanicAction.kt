/*
 * Defines the panic action as a singleton object with fixed option and description strings and a
 * fixed model.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.PanicActionModel

object PanicAction : MezzoSceneAction(){
    override val option: Int
        get() = R.string.scene_mezzo_panic
    override val description: Int
        get() = R.string.scene_mezzo_panic_description
    override val model: PanicActionModel
        get() = PanicActionModel


    override fun describeContents(): Int =0

    /**
     * Writes one int that createFromParcel reads and discards before it returns the same
     * singleton, which keeps reads and writes in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int)= parcel.run{
        writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<PanicAction> {
        override fun createFromParcel(parcel: Parcel): PanicAction {
            parcel.readInt()
            return PanicAction
        }

        override fun newArray(size: Int): Array<PanicAction?> = arrayOfNulls(size)
    }
}
