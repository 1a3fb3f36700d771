/*
 * Represents the toggle-voice scene action as a single stateless object: it supplies the string
 * resources for its option label and description and the ToggleVoiceActionModel, and parcels
 * itself as one int so that unparcelling always yields this same instance.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.ToggleVoiceActionModel

object ToggleVoiceSceneAction : MezzoSceneAction() {
    override val option: Int
        get() = R.string.scene_mezzo_toggle_voice
    override val description: Int
        get() = R.string.scene_mezzo_toggle_voice_description
    override val model: ToggleVoiceActionModel
        get() = ToggleVoiceActionModel

    @JvmField
    val CREATOR: Parcelable.Creator<ToggleVoiceSceneAction> = object : Parcelable.Creator<ToggleVoiceSceneAction> {
        override fun createFromParcel(source: Parcel): ToggleVoiceSceneAction {
            // Consumes the int written by writeToParcel; its value is ignored and the singleton is
            // returned.
            source.readInt()
            return ToggleVoiceSceneAction
        }

        override fun newArray(size: Int): Array<ToggleVoiceSceneAction?> {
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
