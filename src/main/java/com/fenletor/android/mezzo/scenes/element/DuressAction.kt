/*
 * Singleton duress scene action that supplies its option and description string resources and a
 * DuressActionModel. Parcelling writes one int, which CREATOR reads and discards before always
 * returning the same object.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.DuressActionModel

object DuressAction : MezzoSceneAction() {
    override val option: Int
        get() = R.string.scene_mezzo_duress
    override val description: Int
        get() = R.string.scene_mezzo_duress_description
    override val model: DuressActionModel
        get() {
            return DuressActionModel
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel must consume this int so that any later values in the same parcel stay
        // aligned.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DuressAction> =
        object : Parcelable.Creator<DuressAction> {
            override fun createFromParcel(`in`: Parcel): DuressAction {
                `in`.readInt()
                return DuressAction
            }

            override fun newArray(size: Int): Array<DuressAction?> {
                return arrayOfNulls(size)
            }
        }
}
