package com.fenletor.android.mezzo.mvp.view.view

import android.view.View
import androidx.annotation.ColorInt
import com.google.android.material.snackbar.Snackbar

/**
 * Builds a long snackbar on the given view with the given text, tinted with backgroundColor when
 * one is given; the caller shows it.
 */
class SnackBarBuilder(
    private val view: View,
    private val text: String,
    @ColorInt private val backgroundColor: Int? = null
) {
    fun build(): Snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG).apply {
        backgroundColor?.let { setBackgroundTint(it) }
    }
}
