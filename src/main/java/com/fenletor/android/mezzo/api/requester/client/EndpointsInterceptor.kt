package com.fenletor.android.mezzo.api.requester.client

import okhttp3.Interceptor
import okhttp3.Response

/**
 * For the endpoints list, which is fetched before any session: asks for JSON and a fresh copy, so a
 * moved server is seen at once. It adds no session headers.
 */
class EndpointsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Cache-Control", "no-cache")
                .build()
        )
}
