/*
 * Declares, as a read-only delegated property, a permission request for a fixed set of permission
 * names. The answer arrives as a map from each requested name to whether it was granted. A
 * constructor per owner type builds the matching nested Launcher, which registers the
 * RequestMultiplePermissions contract immediately, and getValue always returns that Launcher. Its
 * launch() asks for the same array each time. Because registration happens at construction, the
 * delegate must be created during the owner's initialisation, before it reaches STARTED.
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

class MultiplePermissionsExtendedLauncherDelegate : ReadOnlyProperty<Any, MultiplePermissionsExtendedLauncherDelegate.Launcher>,
    ILoggable {

    /**
     * Only launch() is exposed, so callers cannot request a permission set other than the one
     * fixed at construction.
     */
    interface Launcher {
        fun launch()
    }

    class LauncherForActivity(
        activity: AppCompatActivity,
        private val permissions: Array<String>,
        private val permissionsResultCallback: (Map<String, Boolean>) -> Unit,
    ) : Launcher {
        /**
         * The map's keys are the requested permission strings. If every permission is already
         * granted, the contract returns all keys as true without showing a dialog, and an empty
         * array yields an empty map.
         */
        private val launcher: ActivityResultLauncher<Array<String>> = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsResult: Map<String, Boolean> ->
            permissionsResultCallback.invoke(permissionsResult)
        }

        override fun launch() {
            // The array is stored by reference, not copied, so changing its elements after
            // construction changes what later calls request.
            launcher.launch(permissions)
        }
    }

    class LauncherForFragment(
        fragment: Fragment,
        private val permissions: Array<String>,
        private val permissionsResultCallback: (Map<String, Boolean>) -> Unit,
    ) : Launcher {
        private val launcher: ActivityResultLauncher<Array<String>> = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsResult: Map<String, Boolean> ->
            permissionsResultCallback.invoke(permissionsResult)
        }

        override fun launch() {
            launcher.launch(permissions)
        }
    }

    class LauncherForFragmentActivity(
        fragmentActivity: FragmentActivity,
        private val permissions: Array<String>,
        private val permissionsResultCallback: (Map<String, Boolean>) -> Unit,
    ) : Launcher {
        private val launcher: ActivityResultLauncher<Array<String>> = fragmentActivity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsResult: Map<String, Boolean> ->
            permissionsResultCallback.invoke(permissionsResult)
        }

        override fun launch() {
            launcher.launch(permissions)
        }
    }

    /**
     * Assigned once by whichever constructor ran; the three nested types differ only in the owner
     * they register with.
     */
    private val launcher: Launcher

    constructor(activity: AppCompatActivity, permissions: Array<String>,
                permissionsResultCallback: (Map<String, Boolean>) -> Unit
    ){
        launcher = LauncherForActivity(activity, permissions, permissionsResultCallback)
    }

    constructor(fragment: Fragment, permissions: Array<String>,
                permissionsResultCallback: (Map<String, Boolean>) -> Unit
    ){
        launcher = LauncherForFragment(fragment, permissions, permissionsResultCallback)
    }

    constructor(fragmentActivity: FragmentActivity, permissions: Array<String>,
                permissionsResultCallback: (Map<String, Boolean>) -> Unit
    ){
        launcher = LauncherForFragmentActivity(fragmentActivity, permissions, permissionsResultCallback)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Launcher {
        return launcher
    }
}
