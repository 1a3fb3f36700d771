/*
 * Extension entry points that build an ActivityForResultIntentLauncherDelegate for the receiver,
 * for use after `by`. An AppCompatActivity receiver resolves to its own overload rather than the
 * FragmentActivity one, because Kotlin picks the most specific receiver type.
 */
@file:JvmName("ActivityForResultIntentLauncherDelegateKt")

package com.fenletor.android.mezzo.utils.newAppPermissions

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun AppCompatActivity.activityForResultLauncher(
    intent: Intent,
    resultCallback: (ActivityResult) -> Unit,
) = ActivityForResultIntentLauncherDelegate(this, intent, resultCallback)

fun Fragment.activityForResultLauncher(
    intent: Intent,
    resultCallback: (ActivityResult) -> Unit,
) = ActivityForResultIntentLauncherDelegate(this, intent, resultCallback)

fun FragmentActivity.activityForResultLauncher(
    intent: Intent,
    resultCallback: (ActivityResult) -> Unit,
) = ActivityForResultIntentLauncherDelegate(this, intent, resultCallback)
