/*
 * RestClient whose OkHttp client also uses an Authenticator resolved from Koin.
 */
package com.fenletor.android.mezzo.api.requester.client

import okhttp3.Authenticator

import org.koin.core.component.get

class RestClientWithAuth(baseUrl: String, timeout: Long = 10) : RestClient(baseUrl, timeout) {

    override fun createAuthenticator(): Authenticator? {
        return get<Authenticator>()
    }

}
