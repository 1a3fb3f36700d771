package com.fenletor.android.mezzo.configuration

import android.content.Context
import com.fenletor.android.mezzo.model.Endpoint

/**
 * The endpoints list (stored through the content provider); each server's cloud settings are read
 * from its endpoint when asked, so a refreshed list is seen at once.
 */
class EndpointsRepository : IEndpointsRepository {

    private var endpoints: MutableSet<Endpoint>? = null

    override fun getEndpoints(): MutableSet<Endpoint> =
        endpoints ?: Endpoint.getAll().toMutableSet().also { if (it.isNotEmpty()) endpoints = it }

    override fun setEndpoints(endpoints: MutableSet<Endpoint>) {
        this.endpoints = endpoints
    }

    override fun getConfig(context: Context, server: String, environment: String): ICloudConfigurationProvider =
        EndpointCloudConfiguration { getEndpoints().firstOrNull { it.name == server }
            ?: throw IllegalStateException("No endpoint for $server ($environment)") }

    private class EndpointCloudConfiguration(private val endpoint: () -> Endpoint) : ICloudConfigurationProvider {
        override val cloudUrl get() = endpoint().apiUrl
        override val cloudWebSocketUrl get() = endpoint().cloudWebSocket
        override val unitWebSocketUrl get() = endpoint().unitWebSocket
        override val webViewUrl get() = endpoint().webUrl
        override val clientId get() = endpoint().clientId
        override val clientSecret get() = endpoint().secret
        override val zwaveApiToken: String get() = System.getProperty("mezzo.zwaveApiToken", "")
        override fun getCloudPrimaryDomainName() = endpoint().unitTcpDomain
        override fun getCloudSecondaryDomainName() = endpoint().unitUdpDomain
        override fun getUnitUdpIp() = endpoint().unitUdpIp
        override fun getUnitUdpPort() = endpoint().unitUdpPort.toString()
    }
}
