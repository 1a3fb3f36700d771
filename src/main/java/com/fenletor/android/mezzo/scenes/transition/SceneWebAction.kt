/*
 * Parcelable scene web action holding a number, a web action type, the shared users it targets and
 * a text. The users are written as a count followed by each entity.
 */
package com.fenletor.android.mezzo.scenes.transition

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.element.action.data.WebActionFullType

data class SceneWebAction(
        val number: Int,
        val type: WebActionFullType,
        val users: List<SharedSceneEntity>,
        val text: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        parcel.writeString(type.name)
        // The user count comes before the users so that createFromParcel can build a list of that
        // size, reading one entity per element in the same order.
        parcel.writeInt(users.size)
        users.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(text)
    }

    /**
     * The companion object is itself the creator, and its name CREATOR provides the static field
     * that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<SceneWebAction> {
        override fun createFromParcel(parcel: Parcel): SceneWebAction {
            // Fields are read back in write order. valueOf throws if the stored type name is not a
            // WebActionFullType constant.
            return SceneWebAction(
                    parcel.readInt(),
                    WebActionFullType.valueOf(parcel.readString()),
                    List(parcel.readInt()) {SharedSceneEntity.CREATOR.createFromParcel(parcel)},
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SceneWebAction?> {
            return arrayOfNulls(size)
        }
    }
}
