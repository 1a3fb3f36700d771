/*
 * Exposes the arm action as one shared object with its option and description string resources and
 * its model, parcelled so that reading it back always returns that same object.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.ArmActionModel

object ArmSceneAction : MezzoSceneAction() {

    override val option: Int = R.string.scene_mezzo_arm

    override val description: Int = R.string.scene_mezzo_arm_description

    override val model: ArmActionModel = ArmActionModel

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Placeholder value; the singleton carries no state
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ArmSceneAction> = object :
            Parcelable.Creator<ArmSceneAction> {
        override fun createFromParcel(parcel: Parcel): ArmSceneAction {
            // Reads the int that writeToParcel wrote so the parcel position stays in step; the
            // value itself is ignored.
            parcel.readInt()
            return ArmSceneAction
        }

        override fun newArray(size: Int): Array<ArmSceneAction?> = arrayOfNulls(size)
    }
}
