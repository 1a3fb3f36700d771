package com.fenletor.android.mezzo.mvi.view.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Job 47: the Health tab, as the signed-in user opens it. */
@RunWith(RobolectricTestRunner::class)
class MyHealthJobsTest {

    @Test
    fun withoutContactsTheScreenOffersTheContactList() {
        val main = SignedInHub.launch()
        // the spinner runs while the position is looked for: frames run only as the clock moves
        ShadowChoreographer.setPaused(true)
        SignedInHub.navigate(main, R.id.to_healthFragment)
        val warning = main.getString(R.string.my_health_no_contacts)
        Screens.settle("the no-contacts warning") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { warning in texts(it.window!!.decorView) } == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        Screens.settle("the contact list") { (main.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment).navController.currentDestination?.id == R.id.contactListFragment }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
