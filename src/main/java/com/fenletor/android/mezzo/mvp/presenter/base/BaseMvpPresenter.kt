/*
 * Lets MVP presenters own their reactive subscriptions: it implements DisposableManager by
 * forwarding each member to an instance from default(), and keeps a separate CompositeSubscription
 * for rx.Subscription objects. Disposables passed to registerSubscription go into the delegate's
 * compositeDisposable. onDestroy clears both containers before the Moxy presenter's own teardown.
 */
package com.fenletor.android.mezzo.mvp.presenter.base

import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.default
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import moxy.MvpPresenter
import moxy.MvpView
import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class BaseMvpPresenter<V : MvpView> : MvpPresenter<V>(), DisposableManager {

    private val disposableManager: DisposableManager = default()

    private val compositeSubscription = CompositeSubscription()

    /**
     * Clearing comes first, so callbacks stop before the base presenter's destroy logic runs.
     */
    override fun onDestroy() {
        clearSubscription()
        super.onDestroy()
    }

    protected fun registerSubscription(subscription: Subscription) {
        compositeSubscription.add(subscription)
    }

    /**
     * Returns whether the container accepted the disposable; once the container is disposed, it
     * refuses the disposable and disposes it at once.
     */
    protected fun registerSubscription(disposable: Disposable) = compositeDisposable.add(disposable)

    /**
     * After this, both containers cancel anything added later, so calling it before the end of the
     * presenter's life also cancels every later registration.
     */
    protected fun clearSubscription() {
        compositeSubscription.unsubscribe()
        compositeDisposable.dispose()
    }

    override fun Completable.autoSubscribe(
        onComplete: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ): Disposable = with(disposableManager) {
        // With disposableManager as the innermost implicit receiver, this resolves to the
        // delegate's extension; without with it would resolve to this override and recurse.
        this@autoSubscribe.autoSubscribe(onComplete, onError)
    }

    override fun <T : Any> Flowable<T>.autoSubscribe(
        onNext: ((T) -> Unit)?,
        onComplete: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ): Disposable = with(disposableManager) {
        this@autoSubscribe.autoSubscribe(onNext, onComplete, onError)
    }

    override fun <T : Any> Maybe<T>.autoSubscribe(
        onSuccess: ((T) -> Unit)?,
        onComplete: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ): Disposable = with(disposableManager) {
        this@autoSubscribe.autoSubscribe(onSuccess, onComplete, onError)
    }

    override fun <T : Any> Observable<T>.autoSubscribe(
        onNext: ((T) -> Unit)?,
        onComplete: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ): Disposable = with(disposableManager) {
        this@autoSubscribe.autoSubscribe(onNext, onComplete, onError)
    }

    override fun <T : Any> Single<T>.autoSubscribe(
        onSuccess: ((T) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ): Disposable = with(disposableManager) {
        this@autoSubscribe.autoSubscribe(onSuccess, onError)
    }

    /**
     * Handled by the delegate only; the CompositeSubscription is cleared solely by
     * clearSubscription.
     */
    override fun cancelSubscriptions() = disposableManager.cancelSubscriptions()

    override fun delay(delay: Long, unit: TimeUnit, thread: Scheduler, block: () -> Unit) {
        disposableManager.delay(delay, unit, thread, block)
    }

    /**
     * Read from the delegate on every access, so registration and clearing act on the delegate's
     * container.
     */
    override val compositeDisposable: CompositeDisposable
        get() = disposableManager.compositeDisposable

    override fun periodic(
        initalDelay: Long,
        period: Long,
        unit: TimeUnit,
        thread: Scheduler,
        block: () -> Unit
    ) {
        disposableManager.periodic(initalDelay, period, unit, thread, block)
    }

    override fun runOn(thread: Scheduler, block: () -> Unit) {
        disposableManager.runOn(thread, block)
    }
}
