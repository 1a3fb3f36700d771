/*
 * Shows a long toast whose text comes from a string resource ID.
 */
package com.fenletor.android.mezzo.utils

import androidx.annotation.StringRes

interface IToastHelper {

    fun showLongToast(@StringRes message: Int)
}
