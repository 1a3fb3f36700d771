/*
 * Snackbar helpers that build a Material snackbar, wrap it with a touch guard and show it at once.
 * The plain variants use LENGTH_LONG, and the high variants let up to five lines of text show with
 * a caller-chosen duration. The View extensions forward to these helpers with the receiver as the
 * anchor view. The helper with an action adds a button that runs an optional callback.
 */
package com.fenletor.mezzo.sharedAndroidUI.snackbar

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Replaces the snackbar's swipe behavior with one that checks where the view sits before handling
 * touches, and returns the same snackbar so calls can be chained.
 */
private fun withSwipeSafety(snackbar: Snackbar) = snackbar.also { snackbar ->
    snackbar.setBehavior(object : BaseTransientBottomBar.Behavior() {
        override fun onTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean {
            // If the snackbar view is no longer a direct child of this coordinator, the event is
            // left unhandled instead of going to the default swipe-to-dismiss handling.
            if (child.parent != parent) {
                return false
            }
            return super.onTouchEvent(parent, child, event)
        }
    })
}


/**
 * show auto-dismiss long snackbar
 */
fun showLongSnackbar (view: View, @StringRes resId: Int){
    withSwipeSafety(Snackbar.make(view, resId, Snackbar.LENGTH_LONG))
        .show()
}

/**
 * show auto-dismiss long snackbar
 */
fun showLongSnackbar (view: View, message: String){
    withSwipeSafety(Snackbar.make(view, message, Snackbar.LENGTH_LONG))
        .show()
}

/**
 * show auto-dismiss long snackbar on this view
 */
@JvmName("showLongSnackbarOn")
fun View.showLongSnackbar(text: String) = showLongSnackbar(this, text)

/**
 * show auto-dismiss long snackbar on this view
 */
@JvmName("showLongSnackbarOn")
fun View.showLongSnackbar(@StringRes resId: Int) = showLongSnackbar(this, resId)

/**
 * show long snackbar with custom dismiss behaviour
 */
fun showHighSnackbar(
    rootView: View,
    @StringRes resId: Int,
    snackbarLength: Int,
){
    // Raises the message line limit to five so longer text wraps instead of being cut short;
    // snackbarLength is passed straight to Snackbar.make, so LENGTH_INDEFINITE keeps the snackbar
    // up until it is dismissed.
    withSwipeSafety(Snackbar.make(rootView, resId, snackbarLength)).apply {
        (view.findViewById(com.google.android.material.R.id.snackbar_text) as TextView).setMaxLines(5)
        show()
    }
}

/**
 * show long snackbar with custom dismiss behaviour
 */
fun showHighSnackbar(
    rootView: View,
    message: String,
    snackbarLength: Int,
){
    withSwipeSafety(Snackbar.make(rootView, message, snackbarLength)).apply {
        (view.findViewById(com.google.android.material.R.id.snackbar_text) as TextView).setMaxLines(5)
        show()
    }
}

/**
 * show snackbar with custom dismiss behaviour on this view
 */
@JvmName("showHighSnackbarOn")
fun View.showHighSnackbar(@StringRes resId: Int, snackbarLength: Int) = showHighSnackbar(this, resId, snackbarLength)

/***
 * long messages will be displayed in extended view
 */
fun showHighAndLongSnackbar(
    rootView: View,
    message: String
) {
    // Same as showHighSnackbar with LENGTH_LONG: up to five lines, then auto-dismissed.
    showHighSnackbar(rootView, message, Snackbar.LENGTH_LONG)
}

fun showHighSnackbarWithAction(
    rootView: View,
    message: String,
    snackbarLength: Int,
    @StringRes actionButtonTextRes: Int,
    action: (() -> Unit)? = null
){
    // With a null action the button only dismisses the snackbar, because Material snackbars
    // dismiss themselves after an action click.
    withSwipeSafety(Snackbar.make(rootView, message, snackbarLength).setAction(actionButtonTextRes) {
        action?.invoke()
    }).apply {
        (view.findViewById(com.google.android.material.R.id.snackbar_text) as TextView).setMaxLines(5)
        show()
    }
}
