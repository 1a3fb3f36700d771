package com.fenletor.android.mezzo.mvp.view.activity.wizard

import android.os.Looper
import android.widget.EditText
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.configuration.IEndpointsInteractor
import com.fenletor.android.mezzo.mvp.model.auth.interactor.IAuthInteractor
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.rxjava3.core.Completable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-in screen sends nothing while the e-mail field is empty. */
@RunWith(RobolectricTestRunner::class)
class WizardSignInActivityTest {

    /**
     * Shared by all three proxies, so it holds every call in order whichever interface received
     * it. JUnit builds a new instance for each test, so the list starts empty each time.
     */
    private val calls = mutableListOf<String>()

    /**
     * Methods returning Completable get Completable.never(), so a started chain stays pending and
     * makes no further calls. Every other method returns null.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ ->
        calls += method.name
        if (method.returnType == Completable::class.java) Completable.never() else null
    } as T

    @Before
    fun startDi() {
        // startKoin refuses to start over a running context, so any context left from earlier is
        // stopped first.
        stopKoin()
        startKoin {
            modules(module {
                single { recorder<IAuthInteractor>() }
                single { recorder<IEndpointsInteractor>() }
                // The explicit type argument on single is what fixes the reified T here.
                single<StringProvider> { recorder() }
            })
        }
    }

    @After
    fun stopDi() = stopKoin()

    private fun signIn(email: String): WizardSignInActivity {
        val activity = Robolectric.buildActivity(WizardSignInActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.login).setText(email)
        activity.findViewById<EditText>(R.id.password).setText("secret123")
        activity.findViewById<android.view.View>(R.id.sign_in_btn).performClick()
        // Runs the work posted by the click so the error and the calls are in place before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun emptyEmailIsRefusedWithTheFieldError() {
        val activity = signIn("")
        assertNotNull(activity.findViewById<TextInputLayout>(R.id.login_layout).error)
        // An empty list means none of the proxies was touched, the string provider included.
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun validEmailStartsTheEndpointCheck() {
        val activity = signIn("user@example.org")
        assertNull(activity.findViewById<TextInputLayout>(R.id.login_layout).error)
        // Only the endpoint check runs, because its never-completing Completable stops the flow
        // before the auth interactor is reached.
        assertEquals(listOf("getEndpointsCheckCompletable"), calls)
    }
}
