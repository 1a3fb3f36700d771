package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcelable

/**
 * Parcelable base of scene elements, each giving a user-readable description.
 */
interface SceneElement : Parcelable {
    fun getDescription(context: Context): String
}
