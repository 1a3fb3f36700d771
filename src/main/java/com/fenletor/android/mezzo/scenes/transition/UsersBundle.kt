package com.fenletor.android.mezzo.scenes.transition

import android.os.Parcelable

/**
 * Parcelable payload exposing title and description resource ids.
 */
interface UsersBundle: Parcelable {
    val titleRes: Int
    val descriptionRes: Int
}
