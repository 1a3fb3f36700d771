/*
 * Stands for a scene action the app cannot show in detail: a stateless singleton whose preview and
 * description both resolve to the same unsupported-scene message and whose model is
 * UnsupportedActionModel.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.UnsupportedActionModel

object UnsupportedSceneAction : SceneAction {
    override val model: UnsupportedActionModel
        get() = UnsupportedActionModel

    override fun getPreview(context: Context): String {
        return context.getString(R.string.scene_messages_unsupported_scene)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UnsupportedSceneAction> = object : Parcelable.Creator<UnsupportedSceneAction> {
        override fun createFromParcel(source: Parcel): UnsupportedSceneAction {
            source.readInt()
            return UnsupportedSceneAction
        }

        override fun newArray(size: Int): Array<UnsupportedSceneAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun getDescription(context: Context): String {
        // Delegates to getPreview so the two texts cannot drift apart.
        return this.getPreview(context)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only this one int is written; createFromParcel reads it, ignores it and returns the
        // singleton.
        dest.writeInt(1)
    }
}
