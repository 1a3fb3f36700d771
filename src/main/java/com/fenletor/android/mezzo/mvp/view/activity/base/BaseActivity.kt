/*
 * Gives subclasses one CompositeDisposable that collects every autoSubscribe subscription and is
 * disposed in onDestroy, so those streams end with the activity. The autoSubscribe overloads cover
 * Observable and Single, with or without an error callback; those without one log the error, and
 * the extension form forwards to the Observable overload. onCreate connects the activity to the
 * context from croketContextImpl, showCroketDialog answers it with a yes/no dialog, and
 * issueUICategoryId reports the category of the screen shown.
 */
package com.fenletor.android.mezzo.mvp.view.activity.base

import android.os.Bundle
import com.fenletor.android.IIssueUICategoryIdentifiable
import com.fenletor.android.croketContextImpl
import com.fenletor.android.manager.ICroketDialogView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvp.common.MvpAppCompatActivity
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.UICategoryClassesUtil
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Base of the app's activities: the Moxy delegate, logging, subscriptions that end with the
 * activity, and the bug reporter's log writer and screenshot watcher, joined on create.
 */
abstract class BaseActivity : MvpAppCompatActivity(), ILoggable, ICroketDialogView, IIssueUICategoryIdentifiable {

    /**
     * Only disposed, never cleared; anything added after onDestroy is disposed at once by the
     * disposed composite.
     */
    protected val compositeDisposable = CompositeDisposable()

    /** The category of the screen shown: its navigation fragment's where that has one, else the activity's. */
    override val issueUICategoryId: Int
        get() = (listOfNotNull(supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment, this)
            .map { UICategoryClassesUtil.getUICategoryId(it.javaClass.simpleName) }
            .firstOrNull { it != UICategoryClassesUtil.UICategory.UNDEFINED } ?: UICategoryClassesUtil.UICategory.UNDEFINED).issueCategoryId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is passed for both parameters; with only scopes the call to the returned
        // context.
        with(croketContextImpl()) { connectToCroket(this@BaseActivity, this@BaseActivity) }
    }

    /**
     * The lambdas wrap the callbacks, so a null cancelCallback makes cancel do nothing.
     */
    override fun showCroketDialog(okCallback: () -> Unit, cancelCallback: (() -> Unit)?) =
        MaterialDialogHelper.showYesNoDialog(this, R.string.com_fenletor_croket_manual_report_message,
            R.string.com_fenletor_croket_privacy, { okCallback() }, { cancelCallback?.invoke() })

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the screen is logged each time it becomes visible again, not
        // only on creation.
        log("[displayed] -> ${this::class.simpleName}")
    }

    /**
     * No scheduler is applied here, so callbacks run on whatever thread the observable emits on;
     * the returned Disposable can end the subscription early while compositeDisposable also holds
     * it.
     */
    fun <T : Any> autoSubscribe(
        observable: Observable<T>,
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable = observable.subscribeBy(onError = onError, onNext = onNext).addTo(compositeDisposable)

    /**
     * Errors are logged; the callback comes last so that it can be passed as a trailing lambda.
     */
    fun <T : Any> autoSubscribe(observable: Observable<T>, onNext: (T) -> Unit): Disposable =
        autoSubscribe(observable, onNext) { log("Subscription error", it) }

    /**
     * For a Single, exactly one of onSuccess or onError runs, then the subscription is done.
     */
    fun <T : Any> autoSubscribe(
        single: Single<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable = single.subscribeBy(onError = onError, onSuccess = onSuccess).addTo(compositeDisposable)

    /**
     * Uses the same error logging as the Observable shortcut.
     */
    fun <T : Any> autoSubscribe(single: Single<T>, onSuccess: (T) -> Unit): Disposable =
        autoSubscribe(single, onSuccess) { log("Subscription error", it) }

    /**
     * The extension compiles to the same JVM parameters (Observable, Function1, Function1) as the
     * member overload, so it needs its own JVM name.
     */
    @JvmName("autoSubscribeObservable")
    fun <T : Any> Observable<T>.autoSubscribe(
        next: (T) -> Unit,
        error: (Throwable) -> Unit = { log("Subscription error", it) }
    ): Disposable = autoSubscribe(this, next, error)

    override fun onDestroy() {
        // Disposed before super, so no subscription callback runs during the rest of teardown.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
