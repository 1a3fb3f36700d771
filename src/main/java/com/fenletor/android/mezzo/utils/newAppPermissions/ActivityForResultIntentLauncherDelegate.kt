/*
 * Lets a screen declare, as a read-only delegated property, a launcher that starts one fixed
 * Intent and passes the ActivityResult to a callback. Each constructor takes one owner type and
 * builds the matching nested Launcher. That Launcher calls registerForActivityResult with
 * StartActivityForResult at once, and getValue returns the same object on every read. Because
 * registration happens during construction, the delegate must be created while the owner is still
 * being initialised, before it reaches STARTED, or AndroidX throws IllegalStateException. After
 * that, launch() can be called any number of times.
 */
package com.fenletor.android.mezzo.utils.newAppPermissions

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenletor.android.mezzo.utils.ILoggable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityForResultIntentLauncherDelegate : ReadOnlyProperty<Any, ActivityForResultIntentLauncherDelegate.Launcher>,
    ILoggable {

    /**
     * Callers get only launch(), so the Intent and callback chosen at construction cannot be
     * swapped through the property.
     */
    interface Launcher {
        fun launch()
    }

    class LauncherForActivity(
        activity: AppCompatActivity,
        private val intent: Intent,
        private val resultCallback: (ActivityResult) -> Unit,
    ) : Launcher {
        /**
         * Building a LauncherForActivity is itself the registration, since it runs in the
         * initialiser. The lambda forwards every result unchanged, including ones with
         * RESULT_CANCELED.
         */
        private val launcher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            resultCallback.invoke(result)
        }

        override fun launch() {
            launcher.launch(intent)
        }
    }

    class LauncherForFragment(
        fragment: Fragment,
        private val intent: Intent,
        private val resultCallback: (ActivityResult) -> Unit,
    ) : Launcher {
        private val launcher: ActivityResultLauncher<Intent> = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            resultCallback.invoke(result)
        }

        override fun launch() {
            launcher.launch(intent)
        }
    }

    class LauncherForFragmentActivity(
        fragmentActivity: FragmentActivity,
        private val intent: Intent,
        private val resultCallback: (ActivityResult) -> Unit,
    ) : Launcher {
        private val launcher: ActivityResultLauncher<Intent> = fragmentActivity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            resultCallback.invoke(result)
        }

        override fun launch() {
            launcher.launch(intent)
        }
    }

    /**
     * Set by exactly one of the three constructors and never reassigned.
     */
    private val launcher: Launcher

    constructor(activity: AppCompatActivity, intent: Intent, resultCallback: (ActivityResult) -> Unit){
        launcher = LauncherForActivity(activity, intent, resultCallback)
    }

    constructor(fragment: Fragment, intent: Intent, resultCallback: (ActivityResult) -> Unit){
        launcher = LauncherForFragment(fragment, intent, resultCallback)
    }

    constructor(fragmentActivity: FragmentActivity, intent: Intent, resultCallback: (ActivityResult) -> Unit){
        launcher = LauncherForFragmentActivity(fragmentActivity, intent, resultCallback)
    }

    /**
     * thisRef and property are ignored, so reading one delegate instance through two properties
     * yields the same Launcher.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Launcher {
        return launcher
    }
}
