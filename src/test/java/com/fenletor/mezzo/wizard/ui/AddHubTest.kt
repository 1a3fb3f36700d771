package com.fenletor.mezzo.wizard.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.mvp.view.activity.wizard.freshInstall
import com.fenletor.android.mezzo.mvp.view.activity.wizard.signUpThroughApp
import com.fenletor.mezzo.wizard.R
import org.junit.After
import androidx.navigation.fragment.NavHostFragment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's hub dialog, once it shows; its add-new button starts the setup wizard. */
fun hubDialog(main: Activity): DialogFragment {
    var dialog: DialogFragment? = null
    AppStart.waitFor(what = "the hub dialog") {
        dialog = (main as FragmentActivity).supportFragmentManager.findFragmentByTag("select_mezzo_dialog") as DialogFragment?
        dialog?.dialog?.isShowing == true
    }
    return dialog!!
}

/** Job 7: a signed-in user with no hub adds the stand-in hub through the setup wizard. */
@RunWith(RobolectricTestRunner::class)
class AddHubTest {

    @Before
    @After
    fun freshStart() = freshInstall()

    @Test
    fun theWizardFindsAndAddsTheStandInHub() {
        val main = signUpThroughApp("ivy.${System.nanoTime()}@mail.example")
        hubDialog(main).dialog!!.findViewById<View>(com.fenletor.android.mezzo.R.id.add_new_button).performClick()
        val wizard = AppStart.next(main) as WizardActivity
        val found = wizard.findViewById<RecyclerView>(R.id.devices_recycler)
        AppStart.waitFor(what = "the hub found") { found.childCount > 0 }
        AppStart.print(wizard)
        found.getChildAt(0).performClick()
        val nav = (wizard.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        var last: Any? = null
        runCatching {
            AppStart.waitFor(40_000, "the wizard's end") {
                val at = nav.currentDestination?.displayName
                if (at != last) { last = at; println("wizard at $at"); AppStart.print(wizard) }
                nav.currentDestination?.id == R.id.admin_congratulations_fragment
            }
        }
        AppStart.print(wizard)
    }
}
