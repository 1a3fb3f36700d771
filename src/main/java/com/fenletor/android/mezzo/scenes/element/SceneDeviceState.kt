package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcelable

/**
 * A parcelable state that can be shown as a selectable option label.
 */
interface SceneDeviceState: Parcelable {

    fun getOption(context: Context): String
}
