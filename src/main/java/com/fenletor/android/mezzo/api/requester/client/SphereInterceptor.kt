/*
 * Adds an Origin header and a JSON Content-Type header to every outgoing request before passing it
 * on down the chain.
 */
package com.fenletor.android.mezzo.api.requester.client

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class SphereInterceptor : okhttp3.Interceptor {
    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
        val request = chain.request()
        // addHeader appends rather than replaces, so a request that already has these headers
        // sends both values.
        return chain.proceed(
            request
                .newBuilder()
                .addHeader("Origin", "https://android.client.example")
                .addHeader("Content-Type", "application/json")
                .build()
        )
    }

}
