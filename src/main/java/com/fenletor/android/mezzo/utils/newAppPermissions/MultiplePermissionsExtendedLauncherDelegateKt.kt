/*
 * Extension overloads that wrap a permission array and a callback in a
 * MultiplePermissionsExtendedLauncherDelegate for the receiver. The callback, named resultCallback
 * here, becomes the delegate's permissionsResultCallback and receives the per-permission granted
 * map. For an AppCompatActivity receiver, Kotlin chooses the most specific overload.
 */
@file:JvmName("MultiplePermissionsExtendedLauncherDelegateKt")

package com.fenletor.android.mezzo.utils.newAppPermissions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun AppCompatActivity.multiplePermissionsLauncher(
    permissions: Array<String>,
    resultCallback: (Map<String, Boolean>) -> Unit,
) = MultiplePermissionsExtendedLauncherDelegate(this, permissions, resultCallback)

fun Fragment.multiplePermissionsLauncher(
    permissions: Array<String>,
    resultCallback: (Map<String, Boolean>) -> Unit,
) = MultiplePermissionsExtendedLauncherDelegate(this, permissions, resultCallback)

fun FragmentActivity.multiplePermissionsLauncher(
    permissions: Array<String>,
    resultCallback: (Map<String, Boolean>) -> Unit,
) = MultiplePermissionsExtendedLauncherDelegate(this, permissions, resultCallback)
