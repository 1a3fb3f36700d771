/*
 * Closed set of parcelable option types, each with a string-resource title.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcelable
import androidx.annotation.StringRes

sealed interface OptionBundle: Parcelable {
    @get:StringRes val title: Int
}
