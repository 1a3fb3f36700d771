/*
 * Shared parcelable type for the states an action leaves, giving each one a display string
 * resource.
 */
package com.fenletor.android.mezzo.scenes.element.action.data

import android.os.Parcelable
import androidx.annotation.StringRes

interface IDurationValue : Parcelable {
    @get:StringRes
    val stringRes: Int
}
