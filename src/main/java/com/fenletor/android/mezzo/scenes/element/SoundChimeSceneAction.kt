/*
 * Defines a deprecated Mezzo scene action as a single object whose option, description and model
 * are fixed values, and which can still be passed through a Parcel.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.SoundChimeActionModel

@Deprecated(message = "Use Chime 1 from Mezzo chimes")
object SoundChimeSceneAction : MezzoSceneAction() {

    override val option: Int get() = R.string.scene_mezzo_sound_chime

    override val description: Int get() = R.string.scene_mezzo_sound_chime_description

    override val model: SoundChimeActionModel get() = SoundChimeActionModel

    override fun describeContents(): Int = 0

    /**
     * Only the int 1 is written. createFromParcel reads it back and discards it so the parcel
     * position moves past it, then returns the same object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SoundChimeSceneAction> =
            object : Parcelable.Creator<SoundChimeSceneAction> {
                override fun createFromParcel(parcel: Parcel): SoundChimeSceneAction {
                    parcel.readInt()
                    return SoundChimeSceneAction
                }

                override fun newArray(size: Int): Array<SoundChimeSceneAction?> {
                    return arrayOfNulls(size)
                }
            }
}
