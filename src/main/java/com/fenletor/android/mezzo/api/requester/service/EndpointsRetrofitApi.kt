/*
 * Looks up server locations. getEndpoint fills the server_name placeholder with the name it is
 * given, so SERVER_NAME_MEZZO requests /server_locations/mezzo.json, while getCurrentVersion reads
 * /env. Neither call sends a token.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.model.EndpointResponse
import com.fenletor.android.mezzo.api.model.EndpointVersionResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface EndpointsRetrofitApi {

    companion object {
        private const val SERVER_NAME = "server_name"
        const val SERVER_NAME_MEZZO = "mezzo"
        const val SERVER_NAME_SMARTLINK = "smartlink"
        const val SERVER_NAME_VALIDATION = "validation"
    }

    @GET("/server_locations/{$SERVER_NAME}.json")
    fun getEndpoint(@Path(SERVER_NAME) serverName: String): Call<EndpointResponse>

    @GET("/env")
    fun getCurrentVersion(): Call<EndpointVersionResponse>
}
