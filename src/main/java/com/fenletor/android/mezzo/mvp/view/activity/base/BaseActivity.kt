package com.fenletor.android.mezzo.mvp.view.activity.base

import com.fenletor.android.mezzo.mvp.common.MvpAppCompatActivity
import com.fenletor.android.mezzo.utils.ILoggable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Base of the app's activities: the Moxy delegate, logging, and subscriptions that end with the
 * activity.
 */
abstract class BaseActivity : MvpAppCompatActivity(), ILoggable {

    protected val compositeDisposable = CompositeDisposable()

    override fun onStart() {
        super.onStart()
        log("[displayed] -> ${this::class.simpleName}")
    }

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

    fun <T : Any> autoSubscribe(
        single: Single<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable = single.subscribeBy(onError = onError, onSuccess = onSuccess).addTo(compositeDisposable)

    fun <T : Any> autoSubscribe(single: Single<T>, onSuccess: (T) -> Unit): Disposable =
        autoSubscribe(single, onSuccess) { log("Subscription error", it) }

    @JvmName("autoSubscribeObservable")
    fun <T : Any> Observable<T>.autoSubscribe(
        next: (T) -> Unit,
        error: (Throwable) -> Unit = { log("Subscription error", it) }
    ): Disposable = autoSubscribe(this, next, error)

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
