/*
 * Two tests of the Health tab, plus helpers that walk the view tree. In the first, with no
 * contacts, opening the tab shows a MaterialDialog warning whose positive button leads to the
 * contact list. In the second, the location and SMS permissions are granted, an ISms binder is
 * registered and a contact is added through the contact list's interactor. Pressing the alert
 * button then sends a multipart SMS to that contact and switches the button text to activated.
 * Once every sent intent is answered with RESULT_OK, the SmsSender receiver unregisters. The
 * @After resumes frames, stops the alert and location work and deletes the test contact.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.Manifest
import android.app.Activity
import android.telephony.SmsManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.androidService.alert.SmsBuilder
import com.fenletor.android.mezzo.androidService.alert.SmsSender
import com.fenletor.android.mezzo.mvi.view.custom.AlertMessageView
import com.fenletor.android.mezzo.mvp.model.contacts.interactor.IContactsInteractor
import com.fenletor.android.mezzo.mvp.model.contacts.repository.IContactsRepository
import com.fenletor.android.mezzo.workers.AlertWorker
import com.fenletor.android.mezzo.workers.FusedLocationWorker
import com.android.internal.telephony.ISms
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers

/** The Health tab, as the signed-in user opens it. */
@RunWith(RobolectricTestRunner::class)
class MyHealthJobsTest {

    @Test
    fun withoutContactsTheScreenOffersTheContactList() {
        val main = SignedInHub.launch()
        // the spinner runs while the position is looked for: frames run only as the clock moves
        ShadowChoreographer.setPaused(true)
        SignedInHub.navigate(main, R.id.to_healthFragment)
        val warning = main.getString(R.string.my_health_no_contacts)
        // The condition stays false while the latest dialog is missing or is not a MaterialDialog;
        // otherwise every text in its decor view is searched for the warning.
        Screens.settle("the no-contacts warning") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { warning in texts(it.window!!.decorView) } == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The positive button should leave the Health tab for the contact list destination.
        Screens.settle("the contact list") { (main.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment).navController.currentDestination?.id == R.id.contactListFragment }
    }

    /** The alert, pressed with an alert contact set up, texts the contact, shows itself activated and stops once the text is sent. */
    @Test
    fun alertTextsTheContactAndShowsActivated() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions are granted before launch, so the alert flow can read the position and send
        // the text without asking the user.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.SEND_SMS)
        // a phone with an SMS service (Robolectric registers none, so dividing a text into parts fails)
        ShadowServiceManager.addBinderService("isms", ISms::class.java, ReflectionHelpers.createDeepProxy(ISms::class.java))
        val main = SignedInHub.launch()
        // Added through the same interactor the contact list screen uses, so the Health tab finds
        // a contact when it opens.
        SignedInHub.inBackground { contacts().addContact("Neighbour", PHONE) }
        ShadowChoreographer.setPaused(true)
        SignedInHub.navigate(main, R.id.to_healthFragment)
        val alert = main.getString(R.string.my_health_alert_button)
        // Texts are compared ignoring case, so a button that shows the resource string in
        // different capitals still matches.
        Screens.settle("the alert button") { alertTexts(main).any { it.equals(alert, true) } }
        // The window may hold several AlertMessageViews; only the one whose message equals the
        // alert string is clicked.
        alertButtons(main.window.decorView).first { it.text().equals(alert, true) }.performClick()

        val sms = shadowOf(app.getSystemService(SmsManager::class.java))
        // Allows up to 60 000 ms for the text to go out; the destination address identifies the
        // message sent to the contact.
        Screens.settle("the SMS to the contact", 60_000) { sms.lastSentMultipartTextMessageParams?.destinationAddress == PHONE }
        // SmsManager sends a multipart text as parts, so they are joined before searching the
        // whole message for EMERGENCY_AT.
        val text = sms.lastSentMultipartTextMessageParams.parts.joinToString("")
        assertTrue(text, text.contains(SmsBuilder.EMERGENCY_AT))
        val activated = main.getString(R.string.my_health_alert_activated)
        Screens.settle("the alert shown activated") { alertTexts(main).any { it.equals(activated, true) } }

        // once the phone reports each part of the text sent, the alert's SMS sender stops listening and resending
        sms.lastSentMultipartTextMessageParams.sentIntents.forEach {
            // Each part's sent PendingIntent is replayed as an ordered broadcast with RESULT_OK as
            // its result code, which is how the platform reports that a part was sent.
            app.sendOrderedBroadcast(shadowOf(it).savedIntent, null, null, null, Activity.RESULT_OK, null, null)
        }
        // Matches on the receiver's class, so the check passes only when no SmsSender instance is
        // still registered.
        Screens.settle("the SMS sender unregistered") { shadowOf(app).registeredReceivers.none { it.broadcastReceiver is SmsSender } }
    }

    @After
    fun alertOffAndContactGone() {
        // Frames are resumed before cleanup, since both tests paused them.
        ShadowChoreographer.setPaused(false)
        // runCatching keeps a cleanup failure from failing the test; a throw skips the cleanup
        // steps that follow it.
        runCatching {
            AlertWorker.stopAlarm(GlobalContext.get().get<WorkManager>())
            FusedLocationWorker.stopWork(GlobalContext.get().get<WorkManager>())
            SignedInHub.inBackground {
                // Only contacts with PHONE are deleted, so any other contact on the account stays;
                // id!! expects stored contacts to carry an id.
                GlobalContext.get().get<IContactsRepository>().getContactList().filter { it.phoneNumber == PHONE }
                    .forEach { contacts().deleteContact(it.id!!) }
            }
        }
    }

    /** The contact list screen's own contacts logic. */
    private fun contacts() = GlobalContext.get().getOrCreateScope("contacts", named<ContactListFragment>()).get<IContactsInteractor>()

    /**
     * Collects the text of every TextView under view, depth first in child order; subclasses such
     * as buttons count too, and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The !! fails the wait with an exception if an AlertMessageView lacks its alert_message
     * child.
     */
    private fun AlertMessageView.text() = findViewById<TextView>(R.id.alert_message)!!.text.toString()

    /**
     * Uses the same depth-first walk as texts, but collects AlertMessageViews and does not look
     * inside one once found.
     */
    private fun alertButtons(view: View): List<AlertMessageView> = when (view) {
        is AlertMessageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { alertButtons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun alertTexts(main: Activity) = alertButtons(main.window.decorView).map { it.text() }

    private companion object {
        const val PHONE = "+100200311"
    }
}
