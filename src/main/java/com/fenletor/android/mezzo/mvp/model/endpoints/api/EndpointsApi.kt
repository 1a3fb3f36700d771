/*
 * Wraps blocking requester calls in Rx types. One Single fetches the current endpoints version,
 * and a Flowable fetches endpoint responses for three fixed names.
 */
package com.fenletor.android.mezzo.mvp.model.endpoints.api

import com.fenletor.android.mezzo.api.model.EndpointResponse
import com.fenletor.android.mezzo.api.model.EndpointVersionResponse
import com.fenletor.android.mezzo.api.requester.endpoints.EndpointsApiRequester
import com.fenletor.android.mezzo.utils.single
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class EndpointsApi : IEndpointsApi {
    private val requester = EndpointsApiRequester()

    override fun getEndpointsVersionSingle(): Single<EndpointVersionResponse> {
        return single {
            requester.getCurrentVersionResponse()
        }
    }

    override fun getEndpointsFromServerFlowable(): Flowable<EndpointResponse> {
        // Single.merge subscribes to all three Singles and emits each response as its Single
        // succeeds. The first failure ends the Flowable with that error.
        return Single.merge(
            listOf(
                single { requester.getEndpointResponse("mezzo") },
                single { requester.getEndpointResponse("validation") },
                single { requester.getEndpointResponse("smartlink") }
            )
        )
    }
}
