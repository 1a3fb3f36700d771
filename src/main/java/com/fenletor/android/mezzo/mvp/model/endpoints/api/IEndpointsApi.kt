/*
 * Contract for fetching the endpoints version once and a stream of endpoint responses from the
 * server.
 */
package com.fenletor.android.mezzo.mvp.model.endpoints.api

import com.fenletor.android.mezzo.api.model.EndpointResponse
import com.fenletor.android.mezzo.api.model.EndpointVersionResponse
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface IEndpointsApi {
    fun getEndpointsVersionSingle(): Single<EndpointVersionResponse>
    fun getEndpointsFromServerFlowable(): Flowable<EndpointResponse>
}
