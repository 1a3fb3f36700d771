package com.fenletor.android.mezzo.mvp.view.activity.wizard

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Before
import org.junit.Test
import com.fenletor.android.mezzo.api.request.SphereUserRequestModel
import com.fenletor.android.mezzo.api.requester.requesters.AuthApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.SphereUserApiRequester
import com.fenletor.android.mezzo.mvp.model.auth.interactor.IAuthInteractor
import com.fenletor.android.mezzo.startCloudStandIn
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.ClientFacade
import com.fenletor.android.mezzo.utils.HubManager
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import io.reactivex.rxjava3.core.Single
import com.fenletor.android.mezzo.mvp.model.auth.api.IPushTokenApi
import com.fenletor.android.mezzo.mvp.model.auth.api.PushTokenApi
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

const val PASSWORD = "secret123"

/**
 * A new install for the next test: HubManager is one object for the whole JVM, so its signed-in state is
 * cleared and its tracking of the current hub and user restarted, as CleanUpManager does. Google's push
 * service can't be reached here, so the app's push-token source hands over a token for this install.
 */
fun freshInstall() {
    loadKoinModules(module {
        single<IPushTokenApi> {
            object : IPushTokenApi by PushTokenApi(get()) {
                override fun getPushTokenFromFCM(): Single<String> = Single.just("push-token-of-this-install")
            }
        }
    })
    HubManager.clear()
    HubManager.updateSubscriptions()
    // a connection command that the last test's app gave (a reboot's or a sign-out's disconnect) runs a
    // debounce later on the process-wide ClientFacade: it runs now, before this app connects. The client it
    // built (its remote address read before this app fetched the endpoints) goes, as TestMezzoApplication's did
    Thread.sleep(ClientFacade.commandDebounseMills + 200)
    Client.freeClient()
}

/** An account made in the cloud stand-in through the app's own requesters, as the sign-up screen does. */
fun accountInCloud(email: String) {
    startCloudStandIn()
    GlobalContext.get().get<IAuthInteractor>().getAuthByClientCredentialsCompletable(AuthApiRequester.Scopes.WIZARD)
        .blockingAwait()
    SphereUserApiRequester.signUp(SphereUserRequestModel("Sam", "Sam", "Lee", "+15550102", email, PASSWORD))
}

/** Types [fields] (view id to text) into [activity]'s fields and clicks [button]. */
fun fillAndClick(activity: Activity, button: Int, vararg fields: Pair<Int, String>) {
    fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
    activity.findViewById<TextView>(button).performClick()
}

/** From the app's start: sign-in screen -> Sign up -> the form filled and submitted; returns the next screen. */
fun signUpThroughApp(email: String): Activity {
    val signIn = AppStart.launch()
    signIn.findViewById<TextView>(R.id.sign_up).performClick()
    val signUp = AppStart.next(signIn) as WizardSignUpActivity
    fillAndClick(
        signUp, R.id.submit_btn, R.id.email to email, R.id.first_name to "Ann", R.id.last_name to "Lee",
        R.id.preferred_name to "Ann", R.id.phone_number to "+15550100", R.id.password to PASSWORD,
        R.id.password_confirmation to PASSWORD
    )
    return AppStart.next(signUp)
}

/** Create an account from the sign-in screen; a mismatched password confirmation is refused. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Before
    @After
    fun freshStart() = freshInstall()

    @Test
    fun aNewAccountSignsInAndAMismatchedConfirmationIsRefused() {
        val signIn = AppStart.launch()
        signIn.findViewById<TextView>(R.id.sign_up).performClick()
        val signUp = AppStart.next(signIn) as WizardSignUpActivity
        val fields = arrayOf(
            R.id.email to "ann.${System.nanoTime()}@mail.example", R.id.first_name to "Ann", R.id.last_name to "Lee",
            R.id.preferred_name to "Ann", R.id.phone_number to "+15550100", R.id.password to PASSWORD
        )
        fillAndClick(signUp, R.id.submit_btn, *fields, R.id.password_confirmation to "other1234")
        assertNotNull(signUp.findViewById<TextInputLayout>(R.id.password_confirmation_layout).error)
        assertNull(shadowOf(signUp).nextStartedActivity)

        fillAndClick(signUp, R.id.submit_btn, R.id.password_confirmation to PASSWORD)
        val main = AppStart.next(signUp)
        AppStart.print(main)
        assertEquals(MainActivity::class.java, main.javaClass)
    }
}
