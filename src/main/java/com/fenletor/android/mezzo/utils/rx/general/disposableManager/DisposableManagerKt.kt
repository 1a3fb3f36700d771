@file:JvmName("DisposableManagerKt")

package com.fenletor.android.mezzo.utils.rx.general.disposableManager

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Each call makes a separate manager with its own composite.
 */
fun default(): DisposableManager = object : DisposableManager {
    override val compositeDisposable = CompositeDisposable()
}

/** The same as [default], under the name some callers use. */
fun default_(): DisposableManager = default()
