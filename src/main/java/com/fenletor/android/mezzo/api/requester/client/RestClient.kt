/*
 * Wraps the OkHttp client in Retrofit for the given base URL, using a Koin-supplied converter
 * factory, and creates service interfaces from it. No authenticator is set unless a subclass
 * overrides createAuthenticator.
 */
package com.fenletor.android.mezzo.api.requester.client

import okhttp3.Authenticator

import org.koin.core.component.get

import retrofit2.Converter
import retrofit2.Retrofit

open class RestClient(baseUrl: String, timeout: Long = 10) :
    BaseHttpClient<Retrofit>(timeout) {

    private val client: Retrofit

    init {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
        val factory = get<Converter.Factory>()

        client = builder
            .addConverterFactory(factory)
            .client(okHttpClient)
            .build()
    }

    override fun getClient(): Retrofit {
        return client
    }

    override fun <S> createService(cls: Class<S>): S {
        return getClient().create(cls)
    }

    override fun createAuthenticator(): Authenticator? {
        return null
    }


}
