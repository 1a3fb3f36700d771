/*
 * RestClient whose interceptor is an EndpointsInterceptor instead of the Koin-supplied one.
 */
package com.fenletor.android.mezzo.api.requester.client

class RestClientForEndpoints(baseUrl: String, timeout: Long = 10) : RestClient(baseUrl, timeout)  {
    override fun createInterseptor(): EndpointsInterceptor {
        return EndpointsInterceptor()
    }
}
