/*
 * Navigation helpers that navigate only when the current destination declares the requested action
 * id. They return null when there is no current destination or the action is missing there, and
 * non-null Unit once navigate has run.
 */
package com.fenletor.mezzo.sharedAndroidUI.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.safeNavigate(direction: NavDirections): Unit? {
    val action = direction.actionId
    return currentDestination?.getAction(action)?.run { navigate(direction) }
}

/**
 * Navigates by action id with the given bundle only, so arguments held inside the directions
 * object are not passed.
 */
fun NavController.safeNavigate(direction: NavDirections, args: Bundle): Unit? {
    val action = direction.actionId
    return currentDestination?.getAction(action)?.run { navigate(action, args) }
}

fun NavController.safeNavigate(resId: Int): Unit? {
    val action = resId
    return currentDestination?.getAction(action)?.run { navigate(action) }
}

fun NavController.safeNavigate(resId: Int, args: Bundle): Unit? {
    val action = resId
    return currentDestination?.getAction(action)?.run { navigate(action, args) }
}
