package com.fenletor.android.mezzo.mvi.view.fragments

import android.app.Dialog
import android.widget.Button
import android.widget.EditText
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.SignedInHub.open
import com.fenletor.android.mezzo.api.requester.requesters.ContactsApiRequester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 37: alert contacts are added by hand on the contact list and kept on the cloud. */
@RunWith(RobolectricTestRunner::class)
class ContactListFragmentTest {

    @Test
    fun contactAddedByHandReachesTheCloudAndAShortPhoneIsRefused() {
        SignedInHub.setUp()
        val activity = SignedInHub.mainActivity()
        val fragment = activity.open(R.id.contactListFragment)

        fun enter(name: String, phone: String): Dialog {
            fragment.requireView().findViewById<android.view.View>(R.id.fab).performClick()
            AppStart.waitFor { ShadowDialog.getLatestDialog() != null }
            val choice = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            choice.listView.performItemClick(null, 1, 1)
            AppStart.waitFor { ShadowDialog.getLatestDialog() !== choice }
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.name_edit_text).setText(name)
            dialog.findViewById<EditText>(R.id.phone_edit_text).setText(phone)
            dialog.findViewById<Button>(R.id.save_button).performClick()
            AppStart.waitFor { true }
            return dialog
        }

        val refused = enter("Mum", "")
        assertTrue(refused.isShowing)
        assertEquals(0, ContactsApiRequester().getContactList().userContacts.size)
        refused.dismiss()

        enter("Mum", "+44123456789")
        SignedInHub.waitForText(activity, "+44123456789")
        val onCloud = ContactsApiRequester().getContactList().userContacts.single()
        assertEquals("Mum", onCloud.preferredName)
        assertEquals("+44123456789", onCloud.phoneNumber)
    }
}
