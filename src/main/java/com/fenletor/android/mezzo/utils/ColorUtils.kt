package com.fenletor.android.mezzo.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun getCompatColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/** Tints the drawable with one colour. */
fun Drawable.setColorFilter(@ColorInt color: Int) {
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}

/** Joins the elements with [separator] (for SQL lists and logs). */
fun <T> Iterable<T>.joinToString(separator: String = ", "): String =
    buildString { this@joinToString.forEachIndexed { i, item -> if (i > 0) append(separator); append(item) } }
