/*
 * Parcelable holder that exposes a duration action of any MezzoDuration type.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDuration

interface DurationActionWrap : Parcelable {
    val action: DurationAction<out MezzoDuration>
}
