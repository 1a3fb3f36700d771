/*
 * Formats a string resource with arguments and can be supplied as a lambda.
 */
package com.fenletor.android.mezzo.utils

import androidx.annotation.StringRes

fun interface MezzoResourcesProvider {
    fun getString(@StringRes resId: Int, vararg args: Any?): String
}
