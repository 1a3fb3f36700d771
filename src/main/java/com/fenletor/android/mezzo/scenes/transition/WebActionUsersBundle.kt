/*
 * Parcelable UsersBundle variant carrying a web action type together with title and description
 * resources.
 */
package com.fenletor.android.mezzo.scenes.transition

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.screens.web.WebActionType

data class WebActionUsersBundle(
        val type: WebActionType,
        override val titleRes: Int,
        override val descriptionRes: Int
) : UsersBundle {

    override fun describeContents() = 0

    /**
     * The type is stored by its enum name, followed by the two resource ids. createFromParcel
     * reads them in the same order, and valueOf throws on an unknown name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(titleRes)
        dest.writeInt(descriptionRes)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebActionUsersBundle> {
            override fun createFromParcel(parcel: Parcel) = WebActionUsersBundle(
                    WebActionType.valueOf(parcel.readString()),
                    parcel.readInt(),
                    parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<WebActionUsersBundle>(size)
        }
    }
}
