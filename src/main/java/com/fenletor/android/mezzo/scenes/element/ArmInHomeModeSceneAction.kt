/*
 * A singleton MezzoSceneAction with no state that supplies string resource ids for its option and
 * description and a fixed model object. Parceling writes a single int, 1, and CREATOR reads and
 * discards that int, then returns the same singleton instance.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.ArmInHomeModeActionModel

object ArmInHomeModeSceneAction : MezzoSceneAction() {

    override val option: Int
        get() = R.string.scene_mezzo_arm_in_home_mode

    override val description: Int
        get() = R.string.scene_mezzo_arm_in_home_mode_description

    override val model: ArmInHomeModeActionModel
        get() = ArmInHomeModeActionModel

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A placeholder int is written so the parcel always holds something for createFromParcel
        // to consume.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ArmInHomeModeSceneAction> = object : Parcelable.Creator<ArmInHomeModeSceneAction> {

        override fun createFromParcel(source: Parcel): ArmInHomeModeSceneAction {
            // The value is read and ignored, which keeps the parcel position in step with what
            // writeToParcel wrote.
            source.readInt()
            return ArmInHomeModeSceneAction
        }

        override fun newArray(size: Int): Array<ArmInHomeModeSceneAction?> = arrayOfNulls(size)
    }
}
