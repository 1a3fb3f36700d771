/*
 * Binds one fixed runtime permission to an Activity Result launcher and exposes it as a property
 * delegate whose value is a launch-only Launcher. Each constructor chooses the Launcher
 * implementation that matches the host type. That implementation registers a RequestPermission
 * contract while it is being constructed, so the delegate must be created before the host is
 * started. Calling launch() requests the stored permission, and the callback later receives true
 * if it was granted and false otherwise.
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

class PermissionLauncherDelegate : ReadOnlyProperty<Any, PermissionLauncherDelegate.Launcher>, ILoggable {
    private val launcher: Launcher

    /**
     * Hides the host type and the permission name, so callers only need launch() with no
     * arguments.
     */
    interface Launcher {
        fun launch()
    }

    class LauncherForActivity(
        activity: AppCompatActivity,
        private val permission: String,
        private val permissionResultCallback: (Boolean) -> Unit
    ): Launcher {
        /**
         * Registered as a property initializer, so it happens when this wrapper is constructed,
         * not when launch() is first called.
         */
        private val launcher: ActivityResultLauncher<String> = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            permissionResultCallback.invoke(it)
        }
        /**
         * Every call requests the same permission fixed at construction, and the result reaches
         * permissionResultCallback through the launcher above.
         */
        override fun launch() {
            launcher.launch(
                permission
            )
        }
    }

    class LauncherForFragmentActivity(
        fragmentActivity: FragmentActivity,
        private val permission: String,
        private val permissionResultCallback: (Boolean) -> Unit
    ): Launcher {
        /**
         * Same registration as the activity variant, but against a FragmentActivity host.
         */
        private val launcher: ActivityResultLauncher<String> = fragmentActivity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            permissionResultCallback.invoke(it)
        }
        override fun launch() {
            launcher.launch(
                permission
            )
        }
    }

    class LauncherForFragment(
        fragment: Fragment,
        private val permission: String,
        private val permissionResultCallback: (Boolean) -> Unit
    ): Launcher {
        /**
         * A fragment must also register before it is started, so this wrapper must be built during
         * fragment initialization.
         */
        private val launcher: ActivityResultLauncher<String> = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            permissionResultCallback.invoke(it)
        }
        override fun launch() {
            launcher.launch(
                permission
            )
        }
    }

    /**
     * The constructor overload is chosen by the static type of the host, and that choice decides
     * which Launcher wrapper does the registering.
     */
    constructor(
        activity: AppCompatActivity,
        permission: String,
        permissionResultCallback: (Boolean) -> Unit
    ) {
        launcher = LauncherForActivity(
            activity = activity,
            permission = permission,
            permissionResultCallback = permissionResultCallback
        )
    }

    constructor(
        fragment: Fragment,
        permission: String,
        permissionResultCallback: (Boolean) -> Unit
    ) {
        launcher = LauncherForFragment(
            fragment = fragment,
            permission = permission,
            permissionResultCallback = permissionResultCallback
        )
    }

    constructor(
        fragmentActivity: FragmentActivity,
        permission: String,
        permissionResultCallback: (Boolean) -> Unit
    ) {
        launcher = LauncherForFragmentActivity(
            fragmentActivity = fragmentActivity,
            permission = permission,
            permissionResultCallback = permissionResultCallback
        )
    }

    /**
     * Both thisRef and property are ignored, so every read returns the one wrapper built in the
     * constructor.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Launcher {
        return launcher
    }
}

/**
 * For an AppCompatActivity receiver, this overload wins over the FragmentActivity one because it
 * is more specific.
 */
fun AppCompatActivity.permissionLauncher(
    permission: String,
    resultCallback: (Boolean) -> Unit
): PermissionLauncherDelegate {
    return PermissionLauncherDelegate(this, permission, resultCallback)
}

fun Fragment.permissionLauncher(
    permission: String,
    resultCallback: (Boolean) -> Unit
): PermissionLauncherDelegate {
    return PermissionLauncherDelegate(this, permission, resultCallback)
}

/**
 * Reached only for FragmentActivity receivers that are not statically typed as AppCompatActivity.
 */
fun FragmentActivity.permissionLauncher(
    permission: String,
    resultCallback: (Boolean) -> Unit
): PermissionLauncherDelegate {
    return PermissionLauncherDelegate(this, permission, resultCallback)
}
