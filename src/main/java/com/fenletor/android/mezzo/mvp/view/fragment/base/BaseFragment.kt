/*
 * Base Moxy fragment that logs when it starts and stops, and owns the CompositeDisposable required
 * by DisposableManager, which is disposed in onDestroy.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.base

import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import moxy.MvpAppCompatFragment

open class BaseFragment : MvpAppCompatFragment, DisposableManager, ILoggable {

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onStart() {
        super.onStart()
        log("[displayed] -> ${this::class.simpleName}")
    }

    override fun onStop() {
        super.onStop()
        log("[leaved] -> ${this::class.simpleName}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing, rather than clearing, makes the container dispose anything added later at
        // once, so subscriptions added after onDestroy never stay alive.
        compositeDisposable.dispose()
    }
}
