/*
 * Converts dp to pixels by system display density, truncating any fraction.
 */
package com.fenletor.mezzo.sharedAndroidUI.mesure

import android.content.res.Resources

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
