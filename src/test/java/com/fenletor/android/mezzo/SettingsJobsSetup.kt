package com.fenletor.android.mezzo

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.fenletor.android.mezzo.api.request.SphereUserRequestModel
import com.fenletor.android.mezzo.api.requester.requesters.AuthApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.SphereUserApiRequester
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.request.AuthTokenRequest
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.feature.appConfig.useCases.RefreshAppConfigUseCase
import com.fenletor.android.mezzo.mvp.model.auth.api.IAuthApi
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.IMezzoInteractor
import com.fenletor.mezzo.sphereUsers.useCase.RefreshUsersUseCase
import io.reactivex.rxjava3.core.Completable
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo.wizard.dtos.WizardInitialData
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import com.fenletor.stubs.hub.StandInHub
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import java.util.concurrent.atomic.AtomicInteger

/**
 * A signed-in user with the stand-in hub as current hub, set up as the app does it: sign-up and
 * sign-in steps of the auth interactor, the hub registered with its admin by the setup wizard's
 * cloud steps, then signed in to. Each call makes a new account and registers the hub under a
 * new serial, as the cloud stand-in keeps its state for the whole run.
 */
internal object SignedInHub {
    private val counter = AtomicInteger((System.nanoTime() % 100_000).toInt())
    const val PASSWORD = "secret1"

    fun setUp(): Mezzo {
        startCloudStandIn()
        val n = counter.incrementAndGet()
        val email = "settings$n@example.test"
        AuthApiRequester.authByClientCredentials(AuthApiRequester.Scopes.WIZARD)
        SphereUserApiRequester.signUp(SphereUserRequestModel("Sam", "Sam", "Reed", "+1002003$n", email, PASSWORD))
        // the sign-in's steps as AuthInteractor runs them, less the push token (Firebase has no
        // reachable project here)
        AuthApiRequester.authByPassword(AuthTokenRequest(email, PASSWORD, AuthApiRequester.Scopes.USER))
        await(koin<RefreshAppConfigUseCase>().getRefreshCompletable())
        HubManager.isAuthorized = true
        val wizard = koin<WizardInteractor>()
        val serial = "0000041501%06d".format(n)
        wizard.initWizardWithData(WizardInitialData(serial, StandInHub.SSID, null, null, "pass", null))
        wizard.createUnitDeviceOnSphere()
        wizard.provisionWizardUpdateAdminAndStatus()
        wizard.updateAdminOnSphere()
        // the wizard's last step, less the push token again
        EventProcessing.processResponse(UnitDeviceApiRequester.getUnitDevicesList())
        wizard.setWizardProgress(false)
        await(Completable.concatArray(
            Completable.fromSingle(koin<IAuthApi>().useUnitDevice(serial)),
            koin<IMezzoInteractor>().setCurrentMezzo(serial),
            koin<RefreshUsersUseCase>().refreshUsersCompletable
        ))
        AppStart.waitFor(what = "the current hub") { HubManager.hub != null }
        return HubManager.requireHub()
    }

    /** Runs [work] on a background thread while the main thread idles (Firebase answers there). */
    fun await(work: Completable) {
        val done = java.util.concurrent.atomic.AtomicReference<Result<Unit>?>()
        work.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({ done.set(Result.success(Unit)) }, { done.set(Result.failure(it)) })
        AppStart.waitFor(60_000, "the sign-in") { done.get() != null }
        done.get()!!.getOrThrow()
    }

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** The main screen as the splash screen opens it for a signed-in user. */
    fun mainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Follows a main-graph action or destination as the app's menus do; returns the shown fragment. */
    fun MainActivity.open(@IdRes action: Int, args: android.os.Bundle? = null): Fragment {
        val host = supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
        val before = host.childFragmentManager.primaryNavigationFragment
        host.navController.navigate(action, args)
        AppStart.waitFor(what = "the next screen") { current().let { it != null && it !== before && it.view != null } }
        return current()!!
    }

    /** The view model a screen holds (its `viewModel` property), to act as its Compose controls do. */
    @Suppress("UNCHECKED_CAST")
    fun <T> viewModelOf(fragment: Fragment): T =
        (fragment.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<T>).value

    /** The screen the main graph shows now. */
    fun MainActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    fun texts(activity: Activity): List<String> = AppStart.visibleTexts(activity)

    /** The texts shown within one view (a list row). */
    fun textsOf(view: View): List<String> = when (view) {
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        is android.widget.TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun waitForText(activity: Activity, text: String) =
        AppStart.waitFor(what = "\"$text\" on screen") { texts(activity).any { text in it } }

    fun <T : View> Activity.view(@IdRes id: Int): T = findViewById(id)
}
