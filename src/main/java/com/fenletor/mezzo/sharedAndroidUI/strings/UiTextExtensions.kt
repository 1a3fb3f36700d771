/*
 * Resolve UiText with an Activity or Fragment context; requireContext throws when the Fragment is
 * detached.
 */
@file:JvmName("UiTextKt")

package com.fenletor.mezzo.sharedAndroidUI.strings

import android.app.Activity
import androidx.fragment.app.Fragment

fun Activity.stringOf(text: UiText): String {
    return text.asString(this)
}

fun Fragment.stringOf(text: UiText): String {
    return text.asString(requireContext())
}
