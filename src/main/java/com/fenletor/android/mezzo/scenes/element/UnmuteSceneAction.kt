/*
 * Represents the unmute scene action as a stateless singleton that supplies string resources for
 * its option and description plus the UnmuteActionModel, and parcels itself as a single int.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.UnmuteActionModel

object UnmuteSceneAction : MezzoSceneAction() {
    override val option: Int
        get() = R.string.scene_mezzo_unmute
    override val description: Int
        get() = R.string.scene_mezzo_unmute_description
    override val model: UnmuteActionModel
        get() = UnmuteActionModel

    @JvmField
    val CREATOR: Parcelable.Creator<UnmuteSceneAction> = object : Parcelable.Creator<UnmuteSceneAction> {
        override fun createFromParcel(source: Parcel): UnmuteSceneAction {
            // Discards the int written by writeToParcel and returns the existing instance, so
            // identity checks against UnmuteSceneAction still hold after unparcelling.
            source.readInt()
            return UnmuteSceneAction
        }

        override fun newArray(size: Int): Array<UnmuteSceneAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
