/*
 * Holds fifteen endpoint values parsed from a JSON response and converts them into the app's
 * Endpoint model through convertToEndpoint.
 */
package com.fenletor.android.mezzo.api.model

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.model.Endpoint

data class EndpointResponse(
    val name: String,
    val apiUrl: String,
    val adminUrl: String,
    val webUrl: String,
    val unitUrl: String,
    val unitTcpIp: String,
    val unitTcpPort: Int,
    val unitUdpIp: String,
    val unitUdpPort: Int,
    val unitTcpDomain: String,
    val unitUdpDomain: String,
    val unitWebSocket: String,
    val cloudWebSocket: String,
    val clientId: String,
    val secret: String
) : BaseJsonResponse() {

    /**
     * Passes all fields positionally in declaration order, so Endpoint's parameter order must
     * match; swapping two same-typed strings or ports would still compile.
     */
    fun convertToEndpoint(): Endpoint =
        Endpoint(
            name,
            apiUrl,
            adminUrl,
            webUrl,
            unitUrl,
            unitTcpIp,
            unitTcpPort,
            unitUdpIp,
            unitUdpPort,
            unitTcpDomain,
            unitUdpDomain,
            unitWebSocket,
            cloudWebSocket,
            clientId,
            secret
        )
}
