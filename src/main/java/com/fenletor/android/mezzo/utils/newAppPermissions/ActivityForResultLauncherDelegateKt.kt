/*
 * Extension overloads that create an ActivityForResultLauncherDelegate bound to the receiver. They
 * share the name activityForResultLauncher with the Intent-taking versions, and Kotlin tells them
 * apart by the missing Intent parameter, so `by activityForResultLauncher { ... }` resolves here.
 */
@file:JvmName("ActivityForResultLauncherDelegateKt")

package com.fenletor.android.mezzo.utils.newAppPermissions

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun AppCompatActivity.activityForResultLauncher(
    resultCallback: (ActivityResult) -> Unit,
) = ActivityForResultLauncherDelegate(this, resultCallback)

fun Fragment.activityForResultLauncher(
    resultCallback: (ActivityResult) -> Unit,
) = ActivityForResultLauncherDelegate(this, resultCallback)

fun FragmentActivity.activityForResultLauncher(
    resultCallback: (ActivityResult) -> Unit,
) = ActivityForResultLauncherDelegate(this, resultCallback)
