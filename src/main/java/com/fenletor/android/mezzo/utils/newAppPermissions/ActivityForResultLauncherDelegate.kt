/*
 * Registers a StartActivityForResult contract for an activity or fragment in its constructor and
 * exposes the raw ActivityResultLauncher<Intent> as a read-only delegated property. Unlike the
 * fixed-Intent variant, the Intent is chosen at each launch call. Every result, cancelled or not,
 * goes straight to the supplied callback. The delegate must be constructed during the owner's
 * initialisation, before it is STARTED, because registerForActivityResult throws after that.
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

class ActivityForResultLauncherDelegate : ReadOnlyProperty<Any, ActivityResultLauncher<Intent>>, ILoggable {

    private val launcher: ActivityResultLauncher<Intent>

    constructor(activity: AppCompatActivity, resultCallback: (ActivityResult) -> Unit){
        launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            resultCallback.invoke(result)
        }
    }

    constructor(fragment: Fragment, resultCallback: (ActivityResult) -> Unit){
        launcher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            resultCallback.invoke(result)
        }
    }

    constructor(fragmentActivity: FragmentActivity, resultCallback: (ActivityResult) -> Unit){
        launcher = fragmentActivity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            resultCallback.invoke(result)
        }
    }

    /**
     * Returns the same registered launcher on every read, ignoring thisRef and property.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): ActivityResultLauncher<Intent> {
        return launcher
    }
}
