/*
 * Holds a string resource id and an optional format argument, which a Context turns into text
 * later.
 */
package com.fenletor.android.mezzo.utils.devices

import android.content.Context

data class LocalDateTimeDiff(private val stringRes: Int, private val arg: String? = null) {

    fun getStringDiff(context: Context): String {
        return arg?.let {
            context.getString(stringRes, it)
        } ?: context.getString(stringRes)
    }
}
