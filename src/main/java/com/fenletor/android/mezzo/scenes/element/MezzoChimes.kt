/*
 * A single shared object that stands for the whole list of chime sounds. It is parcelled by hand:
 * it writes one int, and reading consumes that int and hands back this same object, so it keeps
 * its identity after passing through a Bundle.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R

/**
 * The hub's chime sounds, offered as one option that opens the list of sounds.
 */
object MezzoChimes : OptionAction() {

    /**
     * A new list is built on every read, holding twelve chime actions; this order is the order the
     * sounds are listed in.
     */
    override val innerOptions: List<SceneDeviceState>
        get() = listOf(
            MezzoChimeSceneAction.MezzoChimeChimeSceneAction,
            MezzoChimeSceneAction.MezzoChimeChimeTwoSceneAction,
            MezzoChimeSceneAction.MezzoChimeChimeThreeSceneAction,
            MezzoChimeSceneAction.MezzoChimeChimeFourSceneAction,
            MezzoChimeSceneAction.MezzoChimeDoorbellOneSceneAction,
            MezzoChimeSceneAction.MezzoChimeDoorbellTwoSceneAction,
            MezzoChimeSceneAction.MezzoChimeKnockSceneAction,
            MezzoChimeSceneAction.MezzoChimeShortBeepSceneAction,
            MezzoChimeSceneAction.MezzoChimeLongBeepSceneAction,
            MezzoChimeSceneAction.MezzoChimeNotificationSceneAction,
            MezzoChimeSceneAction.MezzoChimeSirenShortSceneAction,
            MezzoChimeSceneAction.MezzoChimeSirenLongSceneAction
        )

    override fun getOption(context: Context): String = context.getString(R.string.scene_mezzo_chimes)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value written is never checked; it only gives the reading side something to consume.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MezzoChimes> = object : Parcelable.Creator<MezzoChimes> {
        override fun createFromParcel(parcel: Parcel): MezzoChimes {
            // Consumed so the parcel position stays in step with what writeToParcel wrote.
            parcel.readInt()
            return MezzoChimes
        }

        // Array slots start null, as the Parcelable contract allows.
        override fun newArray(size: Int): Array<MezzoChimes?> = arrayOfNulls(size)
    }
}
