/*
 * Wraps the Activity Result API's multiple-permission request in a read-only property delegate, so
 * a host can declare a launcher property with `by multiplePermissionsLauncher { ... }`. The
 * launcher is registered in the constructor, so the delegate has to be created while the host is
 * still initializing. Every read returns that same launcher. Launching it with an array of
 * permission names later passes a map of each name to its granted flag to the callback.
 */
package com.fenletor.android.mezzo.utils.newAppPermissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenletor.android.mezzo.utils.ILoggable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MultiplePermissionsLauncherDelegate : ReadOnlyProperty<Any, ActivityResultLauncher<Array<String>>>, ILoggable {
    /**
     * Assigned once by whichever constructor runs and then reused for every property read.
     */
    private val launcher: ActivityResultLauncher<Array<String>>

    constructor(
        activity: AppCompatActivity,
        permissionsResultCallback: (Map<String, Boolean>) -> Unit
    ) {
        // registerForActivityResult throws if the host is already started, so this constructor
        // must run during initialization, such as a class-level delegated property.
        launcher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            permissionsResultCallback.invoke(it)
        }
    }

    constructor(
        fragment: Fragment,
        permissionsResultCallback: (Map<String, Boolean>) -> Unit
    ) {
        launcher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            permissionsResultCallback.invoke(it)
        }
    }

    constructor(
        fragmentActivity: FragmentActivity,
        permissionsResultCallback: (Map<String, Boolean>) -> Unit
    ) {
        launcher = fragmentActivity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            permissionsResultCallback.invoke(it)
        }
    }

    /**
     * thisRef and property are ignored, so any property delegating to this instance gets the same
     * registered launcher.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): ActivityResultLauncher<Array<String>> {
        return launcher
    }
}

/**
 * AppCompatActivity is a FragmentActivity, so Kotlin picks this more specific overload for
 * AppCompatActivity receivers.
 */
fun AppCompatActivity.multiplePermissionsLauncher(
    resultCallback: (Map<String, Boolean>) -> Unit
): MultiplePermissionsLauncherDelegate {
    return MultiplePermissionsLauncherDelegate(this, resultCallback)
}

fun Fragment.multiplePermissionsLauncher(
    resultCallback: (Map<String, Boolean>) -> Unit
): MultiplePermissionsLauncherDelegate {
    return MultiplePermissionsLauncherDelegate(this, resultCallback)
}

fun FragmentActivity.multiplePermissionsLauncher(
    resultCallback: (Map<String, Boolean>) -> Unit
): MultiplePermissionsLauncherDelegate {
    return MultiplePermissionsLauncherDelegate(this, resultCallback)
}
