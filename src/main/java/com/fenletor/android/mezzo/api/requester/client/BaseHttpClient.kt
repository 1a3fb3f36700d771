/*
 * Builds the OkHttp client that subclasses wrap in a client of type T, using the given timeout in
 * seconds for connect, read and write. Subclass initializers run afterwards and build on
 * okHttpClient.
 */
package com.fenletor.android.mezzo.api.requester.client

import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

abstract class BaseHttpClient<T>(timeout: Long) : KoinComponent {
    protected abstract fun getClient(): T
    protected abstract fun createAuthenticator(): Authenticator?
    open fun createInterseptor(): Interceptor? {
        return get<Interceptor>()
    }

    abstract fun <S> createService(cls: Class<S>): S

    protected val okHttpClient: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(timeout, TimeUnit.SECONDS)
        builder.readTimeout(timeout, TimeUnit.SECONDS)
        builder.connectTimeout(timeout, TimeUnit.SECONDS)
        builder.writeTimeout(timeout, TimeUnit.SECONDS)
        // Both hooks run inside this constructor, before subclass properties are set, so overrides
        // must not rely on subclass state; a null result adds nothing.
        createAuthenticator()?.let { builder.authenticator(it) }
        createInterseptor()?.let { builder.addInterceptor(it) }

        okHttpClient = builder.build()
    }

}
