/*
 * View and Bundle helpers. One pads a view by the system-bar insets through its margins. The other
 * two read typed Serializable or Parcelable extras, using the class-checked getters on API 33 and
 * above, or the deprecated untyped getters with a safe cast below that.
 */
package com.fenletor.mezzo.sharedAndroidUI.view

import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.io.Serializable

fun View.enableEdgeToEdgeSupport(
    additionalLeftMargin: Int = 0,
    additionalRightMargin: Int = 0,
    additionalTopMargin: Int = 0,
    additionalBottomMargin: Int = 0,
    disableSetLeftMargin: Boolean = false,
    disableSetRightMargin: Boolean = false,
    disableSetTopMargin: Boolean = false,
    disableSetBottomMargin: Boolean = false
) {
    // Each inset pass overwrites the margins with inset plus extra instead of adding to the
    // current value, so repeated passes do not accumulate. For example, a top bar inset of 63 px
    // with additionalTopMargin 8 gives topMargin 71 every time.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // The view's layoutParams must be MarginLayoutParams, otherwise this cast throws
        // ClassCastException.
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            if (!disableSetLeftMargin) {
                leftMargin = insets.left + additionalLeftMargin
            }

            if (!disableSetRightMargin) {
                rightMargin = insets.right + additionalRightMargin
            }

            if (!disableSetTopMargin) {
                topMargin = insets.top + additionalTopMargin
            }

            if (!disableSetBottomMargin) {
                bottomMargin = insets.bottom + additionalBottomMargin
            }
        }
        // Return CONSUMED if you don't want the window insets to keep being
        // passed down to descendant views.
        WindowInsetsCompat.CONSUMED
    }

    // Insets are only dispatched to attached views, so a detached view waits for attachment before
    // requesting them. The one-shot listener then removes itself.
    if (this.isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                ViewCompat.requestApplyInsets(v)
                v.removeOnAttachStateChangeListener(this)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

inline fun <reified T : Serializable> Bundle.serializable(name: String) = when {
    // Both branches return null when the key is absent or the stored value is not a T.
    SDK_INT >= 33 -> getSerializable(name, T::class.java)
    else ->
        @Suppress("DEPRECATION")
        getSerializable(name) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelable(name: String) = when {
    SDK_INT >= 33 -> getParcelable(name, T::class.java)
    else -> @Suppress("DEPRECATION")
    getParcelable(name) as? T
}
