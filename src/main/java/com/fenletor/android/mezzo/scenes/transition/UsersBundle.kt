/*
 * Sealed Parcelable type for user bundles that carry title and description resources.
 */
package com.fenletor.android.mezzo.scenes.transition

import android.os.Parcelable

sealed interface UsersBundle: Parcelable {
    val titleRes: Int
    val descriptionRes: Int
}
