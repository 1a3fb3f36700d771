package com.fenletor.android.mezzo.mvi.view.fragments

import android.Manifest
import android.telephony.SmsManager
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.SignedInHub.open
import com.fenletor.android.mezzo.mvi.mvi.MyHealthAction
import com.fenletor.android.mezzo.mvi.viewModel.MyHealthViewModel
import com.fenletor.android.mezzo.mvp.model.contacts.interactor.IContactsInteractor
import io.reactivex.rxjava3.core.Completable
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 47: the personal alert texts the user's alert contacts. */
@RunWith(RobolectricTestRunner::class)
class MyHealthFragmentTest {

    @Test
    fun personalAlertTextsTheAlertContacts() {
        SignedInHub.setUp()
        SignedInHub.await(Completable.fromAction { SignedInHub.koin<IContactsInteractor>().addContact("Mum", "+44123456789") })
        val activity = SignedInHub.mainActivity()
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS
        )
        val fragment = activity.open(R.id.to_healthFragment)

        // the alarm button
        SignedInHub.viewModelOf<MyHealthViewModel>(fragment).processAction(MyHealthAction.OnAlarmClick)
        val sms = shadowOf(SmsManager.getDefault())
        AppStart.waitFor(60_000, "the alert text") { sms.lastSentTextMessageParams != null || sms.lastSentMultipartTextMessageParams != null }
        val to = sms.lastSentTextMessageParams?.destinationAddress ?: sms.lastSentMultipartTextMessageParams.destinationAddress
        org.junit.Assert.assertEquals("+44123456789", to)
    }
}
