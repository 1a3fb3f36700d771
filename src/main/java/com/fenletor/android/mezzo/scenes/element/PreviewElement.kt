package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcelable

/**
 * Every preview element must also be Parcelable.
 */
interface PreviewElement: Parcelable {
    /**
     * Create brief string description for preview.
     *
     * @param context to generate string resource
     *
     * @return prepared string preview for this object
     */

    fun getPreview(context: Context): String
}
