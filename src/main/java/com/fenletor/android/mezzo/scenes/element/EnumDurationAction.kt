/*
 * Parcelable action that exposes a fixed array of IDurationValue entries as durationValues.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.element.action.data.IDurationValue

sealed interface EnumDurationAction : Parcelable {
    val durationValues: Array<out IDurationValue>
}
